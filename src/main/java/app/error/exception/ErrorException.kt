/*
 * Raises a single ErrorCode as an AppException.
 */
package app.error.exception

import app.error.codes.ErrorCode

class ErrorException(override val error: ErrorCode) : AppException()
