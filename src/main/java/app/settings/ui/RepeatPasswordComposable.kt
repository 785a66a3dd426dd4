package app.settings.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import app.meep.domain.models.user.UserInfoField
import app.snackbar.SnackbarsHostState
import app.tracking.events.ProfilePassSave
import app.tracking.events.Tracker
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

/**
 * RepeatPasswordComposable(): Change password form with three fields, repeat password is an optional field
 * depending on the given user info fields
 */
@Composable
fun RepeatPasswordComposable(
    snackbarHostState: SnackbarsHostState,
    repeatFields : Set<UserInfoField>,
    emitter: Tracker,
    state : MutableState<PasswordFormState>,
    viewModel : ChangePasswordViewModel,
) {

    // Reading state.value here makes the composable recompose whenever the form state changes.
    val currentState = state.value
    // Whether to request the repeat password
    val requestRepeatPassword = repeatFields.any { it is UserInfoField.RepeatPassword }

    // The repeat field is requested only when repeatFields holds a RepeatPassword entry; otherwise
    // repeatPassword arrives as null.
    ChangePasswordContent(currentState, requestRepeatPassword, emitter){ currentPassword, newPassword, repeatPassword ->
        emitter.trackEvent(ProfilePassSave)
        // changePassword runs on the view model's scope, so it outlives this composition and stops
        // when the view model is cleared.
        viewModel.viewModelScope.launch{
            viewModel.changePassword(currentPassword, newPassword, repeatPassword)
        }
    }

}
