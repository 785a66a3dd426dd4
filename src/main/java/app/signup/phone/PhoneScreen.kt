package app.signup.phone

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalFocusManager
import app.events.ObserveEvents
import app.meep.domain.common.state.Resource
import app.phone.input.PhoneInputContent
import app.tracking.events.SignUpPhone
import app.meep.format.rememberTracker
import kotlinx.coroutines.flow.onEach

@Composable
fun PhoneScreen(
    viewModel: SignUpViewModel,
    navigator: NavigateToStepFromEntryLambda,
    onSuccess: SignUpFinishedNavigation,
    onError: ErrorThenNavigateSignUp,
    onRetry: () -> Unit,
) {
    // Tracking for this screen is scoped to the phone sign-up screen key.
    val tracker = rememberTracker(SignUpPhone.SIGN_UP_PHONE)
    // A system back press goes to the navigator and does not pop by default.
    BackHandler(onBack = navigator)
    val focusManager = LocalFocusManager.current
    // The field state is keyed on viewModel, so a new view model starts with an empty phone value.
    val phoneState = rememberSaveable(viewModel, init = PhoneProviderLambda)

    val resourceState by viewModel.state
        .onEach { FieldErrorCoroutine(it, phoneState) }
        .collectAsState(initial = null)
    val isLoading = resourceState is Resource.Loading

    ObserveEvents(viewModel, SignUpEventHandler(onSuccess, tracker, onError, onRetry))
    PhoneInputContent(
        phoneState,
        isLoading,
        PhoneHeaderLambda,
        ContinueClickLambda(tracker, focusManager, viewModel),
        EmitDismissEventLambda(tracker),
        EmitBackEventLambda(tracker),
    )
}
