/*
 * Runs when the reset email is submitted. It clears focus, then sends the email and channel to the
 * view model through NotificationChannelUpdate.
 */
package app.forgotpassword

import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import app.meep.domain.models.Phone
import app.settings.AppConfiguration
import kotlinx.coroutines.launch

internal class EmailSubmitHandler(
    private val stateHolder: FocusManager,
    private val viewModel: ForgotPasswordViewModel,
    private val navigator: AppConfiguration,
) : (String, Phone.NotificationsChannelType) -> Unit {

    override fun invoke(
        email: String,
        notificationChannel: Phone.NotificationsChannelType,
    ) {
        // Passing false asks for focus to be cleared without forcing it.
        stateHolder.clearFocus(false)
        // The update runs in the view model's scope, so it is not cancelled when the composable
        // that called it leaves composition.
        viewModel.viewModelScope.launch {
            NotificationChannelUpdate(viewModel, email, notificationChannel)()
        }
    }
}
