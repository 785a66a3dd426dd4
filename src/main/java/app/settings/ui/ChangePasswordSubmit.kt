/*
 * Runs one password change against the repository's data source and turns the result into
 * view-model output. invoke sets Loading, awaits changePassword, then launches either the success
 * action, which emits the Success command, or the failure action. The failure action maps field
 * errors onto PasswordFormState, or falls back to Idle plus the Error command. Both actions write
 * the view model's _state and _command directly.
 */
package app.settings.ui

import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.SignUpError
import app.meep.domain.models.auth.SignUpFormField
import androidx.lifecycle.viewModelScope
import app.meep.login.findFieldErrorIn
import kotlinx.coroutines.launch

class ChangePasswordSubmit(
    private val viewModel: ChangePasswordViewModel,
    private val accountId: String,
    private val currentPassword: String,
    private val newPassword: String,

    ) {
    suspend operator fun invoke() {
        // This is set before the call, so the screen disables its fields and drops any earlier
        // server error until the result arrives.
        viewModel._state.value = PasswordFormState.Loading
        when (val resource = viewModel.repository.dataSource.changePassword(accountId,currentPassword, newPassword )) {
            is Resource.Loading -> Unit
            is Resource.Success -> {
                // The follow-up actions are launched in viewModelScope, so they run under the view
                // model's lifetime rather than the caller's coroutine.
                viewModel.viewModelScope.launch {
                    ChangePasswordSuccessAction(viewModel).invoke()
                }
            }
            is Resource.Failure -> {
                val error = resource.error
                viewModel.viewModelScope.launch {
                    ChangePasswordFailureAction(
                        error = error,
                        viewModel = viewModel
                    ).invoke()
                }
            }
        }
    }

    class ChangePasswordSuccessAction(
        val viewModel: ChangePasswordViewModel
    ) {
        suspend operator fun invoke(){
            viewModel._command.emit(ChangePasswordViewModel.ChangePasswordEffect.Success)
        }
    }

    class ChangePasswordFailureAction(
        val error: List<SignUpError>,
        private val viewModel: ChangePasswordViewModel
    ) {
        suspend operator fun invoke(){
            // A current-password error wins over a repeat-password error. For example, errors on
            // both fields yield only ErrorCurrentPassword.
            val currentPassword = error.findFieldErrorIn(SignUpFormField.CURRENTPASSWORD)
            val repeatPassword = error.findFieldErrorIn(SignUpFormField.REPEATPASSWORD)
            when {
                currentPassword != null -> {
                    viewModel._state.value =
                        PasswordFormState.ErrorCurrentPassword(currentPassword.message)
                }
                repeatPassword != null -> {
                    viewModel._state.value =
                        PasswordFormState.ErrorNewPassword(repeatPassword.message)
                }
                else -> {
                    // Idle re-enables the form before the Error command triggers the snackbar.
                    viewModel._state.value = PasswordFormState.Idle

                    viewModel._command.emit(
                        ChangePasswordViewModel.ChangePasswordEffect.Error
                    )
                }
            }
        }
    }
}
