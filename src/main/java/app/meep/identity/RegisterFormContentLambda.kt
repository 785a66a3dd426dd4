/*
 * Builds the composable content for the registration screen. IdentityForm reads the current
 * sign-in state and error message. Submitting the document number and password tracks a sign-up
 * event, disables the bicycle actions and starts a Register payment operation on the view model.
 */
package app.meep.identity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import focus.BicycleActions
import app.meep.domain.models.paymentmethod.alsaPlus.OperationType
import app.settings.AppConfiguration
import app.signin.SignInState
import app.snackbar.SnackbarsHostState
import app.tracking.events.Tracker
import app.tracking.events.TrackingEvent

/**
 * The state values are read inside the lambda, so each recomposition shows their latest contents.
 */
internal fun registerFormContentLambda(
    viewModel: IdentityViewModel,
    signInState: MutableState<SignInState>,
    errorMessage: MutableState<String?>,
    appConfiguration: AppConfiguration,
    tracker: Tracker,
    bicycleActions: BicycleActions
): @Composable (SnackbarsHostState) -> Unit = {
    IdentityForm(
        state = signInState.value,
        errorMessage = errorMessage.value,
        legalLinkAppConfiguration = appConfiguration.getLegalLinks(),
        onSendRequestClick = { documentNumber: String, password: String ->
            tracker.trackEvent(TrackingEvent.SignUpComplete)
            bicycleActions.isEnabled = false
            viewModel.submitPayment(
                operationType = OperationType.Register,
                documentNumber = documentNumber,
                password = password
            )
        }
    )
}
