/*
 * Renders the new-phone form and connects it to ChangePhoneViewModel. A submitted phone is first
 * tracked, then passed to submitPhone. The view model's state supplies the loading flag and the
 * inline field error. Each event it emits is routed to exactly one of the caller's callbacks. The
 * view model comes from Koin, with the enabled flag as its constructor parameter.
 */
package app.meep.changephone

import app.dialog4.bindCommands
import app.meep.R
import app.meep.domain.models.Phone
import app.phone.ui.showRequestPhoneNumber
import app.meep.format.rememberTracker
import app.tracking.events.PhoneRequest
import app.tracking.events.ProfilePhoneContinue
import app.tracking.events.ProfilePhoneCountryCode
import app.tracking.events.ProfilePhoneNewNumberEvent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import changephone.LaunchRequestNewPhone
import changephone.SubmitPhoneAction
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
fun ChangePhoneContent(
    state: RequestNewPhoneState,
    onDismiss: () -> Unit,
    onBack: () -> Unit,
    onSubmit: (Phone) -> Unit,
) {
    // Phone edits are ignored here. Country-code selection and back only raise tracking events,
    // through the lambdas ChangePhoneScreen supplies.
    showRequestPhoneNumber(
        isEnabled = state.confirmPhoneLoading,
        onPhoneEdit = NoOpLambda,
        onPhoneSubmit = onSubmit,
        onCountryCodeSelected = onDismiss,
        onBack = onBack,
        error = state.phoneFieldError
    )
}

@Composable
fun ChangePhoneScreen(
    enabled: Boolean,
    onRequestSubmitted: SubmitPhoneAction,
    showError: LaunchRequestNewPhone,
    onPhoneChanged: () -> Unit,
) {
    val tracker = rememberTracker(PhoneRequest.PHONE_REQUEST)
    // Koin passes enabled as the first constructor argument. The view model forwards it on every
    // verification-code request.
    val viewModel = koinViewModel<ChangePhoneViewModel>() {
        parametersOf(enabled)
    }
    val state by viewModel.state.collectAsState()
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current

    // Error shows the localized generic message rather than any server text. Field-level failures
    // never reach here because they arrive through state instead.
    bindCommands(viewModel) { event ->
        when (event) {
            is ChangePhoneEvent.Error -> showError(
                context.getString(R.string.something_went_wrong)
            )

            is ChangePhoneEvent.NewPhoneRequestSubmitted ->
                onRequestSubmitted(event.phone, event.changePhoneToken)

            is ChangePhoneEvent.PhoneChanged -> onPhoneChanged()
        }
    }

    ChangePhoneContent(
        state = state,
        onDismiss = { tracker.trackEvent(ProfilePhoneCountryCode) },
        onBack = { tracker.trackEvent(ProfilePhoneNewNumberEvent) },
        onSubmit = {
            tracker.trackEvent(ProfilePhoneContinue)
            viewModel.submitPhone(it)
            focusManager.clearFocus()
        },
    )
}
