/*
 * Requests a verification code for a new phone number and turns the outcome into screen state and
 * one-off events. submitPhone runs on the IO scope. It sets loading, calls the data source, clears
 * loading, and then either emits an event or stores a phone field error. Because loading is
 * cleared before the result is inspected, every outcome leaves confirmPhoneLoading false.
 */
package app.meep.changephone

import app.meep.domain.common.state.Resource
import app.meep.domain.models.Phone
import app.meep.domain.models.auth.SignUpFormField
import app.meep.login.findFieldError
import app.meep.domain.models.user.ChangePhoneToken
import kotlinx.coroutines.launch
import usecases.LogoutHolder
import viewmodel.BaseViewModel

class ChangePhoneViewModel(
    private val enabled: Boolean,
    private val repository: LogoutHolder
) : BaseViewModel<RequestNewPhoneState, ChangePhoneEvent>( RequestNewPhoneState()) {

    /**
     * Starting a request also clears any earlier field error, so an old message isn't shown while
     * the new request is pending.
     */
    private object SetLoadingState : (RequestNewPhoneState) -> RequestNewPhoneState {
        override fun invoke(old: RequestNewPhoneState): RequestNewPhoneState =
            old.copy(confirmPhoneLoading = true, phoneFieldError = null)
    }

    /**
     * phoneFieldError is left as it is so the Failure branch can set it afterwards.
     */
    private object ClearLoadingState : (RequestNewPhoneState) -> RequestNewPhoneState {
        override fun invoke(old: RequestNewPhoneState): RequestNewPhoneState =
            old.copy(confirmPhoneLoading = false)
    }

    fun submitPhone(phone: Phone) {
        ioCoroutineScope.launch {
            updateState(SetLoadingState)
            val result = repository.dataSource.requestVerificationCode(phone, enabled)
            updateState(ClearLoadingState)
            when (result) {
                is Resource.Loading -> Unit
                is Resource.Success -> {
                    val token = result.data.token
                    // A blank token means the change is finished with no verification step.
                    // Otherwise the phone and its token go to the next step together.
                    if (token.isBlank()) {
                        emitCommand(ChangePhoneEvent.PhoneChanged)
                    } else {
                        emitCommand(
                            ChangePhoneEvent.NewPhoneRequestSubmitted(
                                phone, ChangePhoneToken(token)
                            )
                        )
                    }
                }
                is Resource.Failure -> {
                    // Only an error on the phone-number field is shown inline. Every other failure
                    // becomes the generic Error event.
                    val fieldError = result.error.findFieldError(SignUpFormField.PHONENUMBER)
                    if (fieldError != null) {
                        updateState { it.copy(phoneFieldError = fieldError.message) }
                    } else {
                        emitCommand(ChangePhoneEvent.Error)
                    }
                }
            }
        }
    }

}
