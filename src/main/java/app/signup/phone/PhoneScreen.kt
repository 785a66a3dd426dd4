/*
 * Composes the sign-up phone step. It keeps a saveable phone field and watches the view model's
 * state both to drive the loading flag and to push phone errors into the field. It routes
 * view-model commands to SignUpEventHandler. Entered numbers reach the view model through
 * OnPhoneEntered, system back goes to navigator, and the tracker records back and dismiss actions.
 */
package app.signup.phone

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalFocusManager
import app.dialog4.bindCommands
import app.meep.login.LoginState
import app.meep.domain.common.state.Resource
import app.phone.ui.showRequestPhoneNumber
import app.tracking.events.SignUpPhone
import app.meep.format.rememberTracker
import kotlinx.coroutines.flow.onEach

@Composable
fun PhoneScreen(
    viewModel: SignUpViewModel,
    navigator: () -> Unit,
    onSuccess: () -> Unit,
    onError: () -> Unit,
    onRetry: (LoginState) -> Unit,
) {
    val tracker = rememberTracker(SignUpPhone.SIGN_UP_PHONE)
    BackHandler(onBack = navigator)
    val focusManager = LocalFocusManager.current
    // Keyed on viewModel, so a different view model gets a fresh field, while the same one keeps
    // its field across recreation.
    val phoneState = rememberSaveable(viewModel, init = PhoneProviderLambda)

    // The flow is remembered per viewModel and phoneState, so recomposition does not restart it.
    // Each emitted value passes through FieldErrorCoroutine before it becomes resourceState.
    val resourceState by remember(viewModel, phoneState) {
        viewModel.state
            .onEach { FieldErrorCoroutine(it, phoneState) }
    }.collectAsState(initial = null)
    // Null before the first emission counts as not loading.
    val isLoading = resourceState is Resource.Loading

    val eventHandler = SignUpEventHandler(onSuccess, tracker, onError, onRetry)
    bindCommands(viewModel) { eventHandler.handle(it) }
    // The phone field with its country code (app.phone.ui, as the profile's change phone has it); its header stands in it.
    showRequestPhoneNumber(
        phoneState,
        isLoading,
        EmitDismissEventLambda(tracker),
        OnPhoneEntered(tracker, focusManager, viewModel),
        {},
        EmitBackEventLambda(tracker),
    )
}
