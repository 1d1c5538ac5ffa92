/*
 * Declares an empty open class with no members, which other classes may extend.
 */
package app.api

open class Placeholder
