package app.data.util

/**
 * Has no members and no behaviour.
 */
class UtilHolder
