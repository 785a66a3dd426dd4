/*
 * Pushes field errors from the view model's state into the matching form field states. collect
 * starts a flow collector in the given scope, and each call starts another one. Each emitted state
 * goes through FieldErrorHandler, which reads the Failure's error list and attaches the message
 * for each known form field as an external error.
 */
package app.signup.phone

import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.SignUpError
import app.meep.domain.models.auth.SignUpFormField
import app.meep.domain.models.user.UserInfoField
import app.meep.login.findFieldErrorIn
import ui.formfields.ValidatedTextState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SignUpStateCollector(
    private val viewModel: SignUpViewModel,
) {
    fun collect(collectedState: CoroutineScope) {
        viewModel.state.onEach(FieldErrorHandler(viewModel)::handle).launchIn(collectedState)
    }

    private class FieldErrorHandler(
        private val viewModel: SignUpViewModel,
    ) {
        /**
         * A null or non-Failure state gives a null list, and nothing changes. Name, surname, birth
         * date, email, password and identity card are each checked for an error, and the message
         * goes to that field's state. A field missing from the map is skipped.
         */
        suspend fun handle(resource: Resource<*, *>?) {
            val error = (resource as? Resource.Failure)?.error as List<SignUpError>?
            val fieldStates = viewModel.signUpForm.fieldStates
            error?.findFieldErrorIn(SignUpFormField.NAME)?.let {
                fieldStates[UserInfoField.Name]
                    ?.addExternalError(it.message)
            }
            error?.findFieldErrorIn(SignUpFormField.SURNAME)?.let {
                fieldStates[UserInfoField.Surname]
                    ?.addExternalError(it.message)
            }
            error?.findFieldErrorIn(SignUpFormField.BIRTHDATE)?.let {
                fieldStates[UserInfoField.DateOfBirth]
                    ?.addExternalError(it.message)
            }
            error?.findFieldErrorIn(SignUpFormField.EMAIL)?.let {
                fieldStates[UserInfoField.Email]
                    ?.addExternalError(it.message)
            }
            error?.findFieldErrorIn(SignUpFormField.PASSWORD)?.let {
                fieldStates[UserInfoField.Password]
                    ?.addExternalError(it.message)
            }
            // Matched by key type and value type rather than looked up by key, so any Id key
            // holding a ValidatedTextState receives the message.
            error?.findFieldErrorIn(SignUpFormField.IDENTITYCARD)?.let {
                // The identity card field is found by the type of its key and state.
                (fieldStates.entries
                    .find { (key, value) -> key is UserInfoField.Id && value is ValidatedTextState }
                    ?.value as ValidatedTextState?)
                    ?.addExternalError(it.message)
            }
        }
    }
}
