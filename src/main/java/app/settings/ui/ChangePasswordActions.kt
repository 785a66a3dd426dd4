package app.settings.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The change-password form's submit: sends the passwords through [ChangePasswordSubmit]. Written from its caller (ChangePasswordScreen). */
class ChangePasswordActions(private val viewModel: ChangePasswordViewModel) {
    fun onChangePassword(currentPassword: String, newPassword: String, repeatPassword: String) {
        viewModel.viewModelScope.launch {
            ChangePasswordSubmit(viewModel, currentPassword, newPassword, repeatPassword)()
        }
    }
}
