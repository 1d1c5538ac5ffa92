/*
 * Groups named AppExceptions; printStackTrace prints each one's compact trace, then its own full
 * trace.
 */
package app.error.exception

class MultiErrorException(val errors: Map<String, AppException>?) : Exception() {
    override fun printStackTrace() {
        if (errors != null) {
            for ((_, value) in errors.entries) {
                value.printStackTrace()
            }
        }

        super.printStackTrace()
    }
}
