/*
 * Bundles the sign-in screen's state holders and collaborators so the screen body can be invoked
 * as a composable. On each composition it passes the latest UI state and field states to
 * SignInContent. It also builds fresh action objects for forgot-password tracking, credential
 * submission and the create-account ID-type check.
 */
package app.signin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import app.snackbar.SnackbarsHostState
import app.tracking.events.Tracker
import app.settings.AppConfiguration
import ui.formfields.EmailFieldState
import ui.formfields.NonBlankTextState

class SignInScreenContent(
    private val tracker: Tracker,
    private val uiStateHolder: State<SignInState>,
    private val emailState: MutableState<EmailFieldState>,
    private val passwordState: MutableState<NonBlankTextState>,
    private val onCancel: ForgotPasswordReference,
    private val focusManager: FocusManager,
    private val viewModel: SignInViewModel,
    private val userInfoFields: AppConfiguration,
    private val onResult: SharingCommand
) {
    @Composable
    operator fun invoke(snackbarsHostState: SnackbarsHostState) {
        // Reading .value on these State objects inside a composable subscribes this call to them,
        // so it recomposes when the UI state or either field state is replaced.
        SignInContent(
            tracker,
            uiStateHolder.value,
            emailState.value,
            passwordState.value,
            TrackAndCancelAction(tracker, onCancel),
            SubmitCredentialsAction(focusManager, tracker, viewModel),
            CheckIdTypeAction(tracker, userInfoFields, viewModel, onResult)
        )
    }
}
