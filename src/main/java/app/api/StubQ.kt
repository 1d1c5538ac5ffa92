package app.api

/**
 * Holds no state and defines no behaviour.
 */
class StubQ
