/*
 * Holds the change-password PasswordFormState, starting at Idle, and its one-shot
 * ChangePasswordEffect commands. The repository is public so ChangePasswordSubmit can reach it.
 */
package app.settings.ui

import viewmodel.BaseViewModel
import usecases.LoginHolder

class ChangePasswordViewModel(val repository: LoginHolder) :
    BaseViewModel<PasswordFormState, ChangePasswordViewModel.ChangePasswordEffect>(PasswordFormState.Idle) {
    sealed class ChangePasswordEffect {
        data object Success : ChangePasswordEffect()
        data object Error : ChangePasswordEffect()
    }
}
