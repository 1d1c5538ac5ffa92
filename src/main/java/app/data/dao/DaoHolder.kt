package app.data.dao

/**
 * Has no members, and nothing here creates or stores DAO instances.
 */
class DaoHolder
