/*
 * Base exception that carries an ErrorCode and prints in a compact form.
 */
package app.error.exception

import app.error.codes.ErrorCode

abstract class AppException : Exception() {
    abstract val error: ErrorCode

    /**
     * Prints the code, the raw message and only the two top stack frames, so the trace needs at
     * least two frames.
     */
    override fun printStackTrace() {
        System.err.println(
            toString() + " (" + error.code + "): " + error.rawMessage + "\n\tat " + getStackTrace().get(
                0
            ) + "\n\tat " + getStackTrace().get(1)
        )
    }
}
