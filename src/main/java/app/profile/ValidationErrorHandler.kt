/*
 * Publishes a failed validation's MultiErrorException to validationError, where ValidationObserver
 * marks the email field.
 */
package app.profile

import app.error.exception.MultiErrorException

class ValidationErrorHandler(private val viewModel: ProfileViewModel) :
    Function1<MultiErrorException, Unit> {

    override fun invoke(err: MultiErrorException) {
        viewModel.validationError.value = err
    }
}
