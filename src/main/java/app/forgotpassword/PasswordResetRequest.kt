/*
 * Submits the new password with the token stored by NotificationChannelUpdate. It runs the
 * SignUpRequestLambda flow on authRepository's dataSource context and copies each value into
 * resetState, adding NewPasswordFinished or NewPasswordFailed on Success or Failure. With no
 * catch, a thrown exception propagates out of invoke.
 */
package app.forgotpassword

import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.SignUpError
import app.meep.login.SignUpRequestLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PasswordResetRequest(private val viewModel: ForgotPasswordViewModel,
                           private val validationSmsCode: String,
                           private val newPassword: String,
                           private val repeatPassword: String) {

    suspend operator fun invoke() {
        // The token must have been set first; a null value throws NullPointerException before any
        // request is built.
        val phoneValidationToken = viewModel.forgotPasswordData.phoneValidationToken!!
        val signUpRequest = SignUpRequestLambda(viewModel.authRepository, phoneValidationToken, validationSmsCode, newPassword, repeatPassword)

        val dataSource = viewModel.authRepository.dataSource
        val safeFlow = flow<Resource<List<SignUpError>, String>>(signUpRequest)
        val flowOn = safeFlow.flowOn(dataSource)
        val statusCollector = PasswordResetCollector(viewModel)
        flowOn.collect(statusCollector)
    }

    private class PasswordResetCollector(private val viewModel: ForgotPasswordViewModel) : FlowCollector<Resource<List<SignUpError>, String>> {
        override suspend fun emit(value: Resource<List<SignUpError>, String>) {
            viewModel.resetState.value = value

            // resetState is set before the event is emitted; values other than Success or Failure
            // send no event.
            if (value is Resource.Success) {
                val data = value.data
                viewModel.eventChannel.emit(ForgotPasswordEvent.NewPasswordFinished)
            } else if (value is Resource.Failure) {
                viewModel.eventChannel.emit(ForgotPasswordEvent.NewPasswordFailed)
            }
        }
    }
}
