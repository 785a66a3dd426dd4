/*
 * Builds the forgot-password screen. SignUpScreen gathers the view model, tracker, nav controller
 * and three error flows, then places SignUpScreenContent inside a ScreenScaffold whose back icon
 * appears only on destinations that ask for it. handleRouteChange logs a back event for the
 * current destination, then pops the stack or leaves the flow through onBack. ShowSignUpErrors
 * picks a snackbar message from the first error, unless a field error is present.
 */
package app.forgotpassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.meep.R
import app.meep.domain.models.auth.SignUpError
import app.nav.screens.BackUpReference
import app.parking.vehicles.extractVehicleId
import app.signin.PasswordChangedNavAction
import app.signin.SupportLinkAction
import app.snackbar.SnackbarsHostState
import app.snackbar.rememberSnackbarHostState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.tracking.events.ResetPassEmailBack
import app.tracking.events.ResetPassNewBack
import app.tracking.events.Tracker
import app.meep.format.rememberTracker
import scaffold.ScreenScaffold
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@Composable
fun SignUpScreen(
    onBack: () -> Unit,
    stateHolder: BackUpReference,
    onNavigate: PasswordChangedNavAction,
    onAction: SupportLinkAction
) {
    val navController = rememberNavController()
    val viewModel: ForgotPasswordViewModel = koinViewModel()
    val tracker = rememberTracker()
    // Each flow reads as null until its first emission, and SignUpScreenContent treats null as no
    // error.
    val nameErrors = viewModel.channelFlow.collectAsState(null)
    val passwordErrors = viewModel.resetFlow.collectAsState(null)
    val generalErrors = viewModel.emailFlow.collectAsState(null)
    val currentEntry = navController.currentBackStackEntryAsState()
    // destination is recomputed whenever the current back stack entry changes. When it is null the
    // back icon stays hidden, and the null is passed unchanged to both toolbar actions.
    val destination = ForgotPasswordDestination.fromRoute(extractVehicleId(currentEntry.value))
    val showBack = destination?.showBack ?: false
    val screenContent = SignUpScreenContent(
        viewModel,
        navController,
        nameErrors,
        passwordErrors,
        generalErrors,
        onAction,
        tracker,
        onBack,
        onNavigate
    )

    val snackbarsHostState = rememberSnackbarHostState()
    ScreenScaffold(
        title = stringResource(R.string.forgot_pw_title),
        onNavigationClick = ResendAction(tracker, destination, onBack, navController),
        onCloseClick = UsernameRequestAction(destination, tracker, stateHolder),
        showNavigationIcon = showBack,
        snackbarsHostState = snackbarsHostState,
        content = { padding -> Box(Modifier.padding(padding)) { screenContent(snackbarsHostState) } }
    )
}

fun handleRouteChange(
    eventSink: Tracker,
    destination: ForgotPasswordDestination?,
    onBack: () -> Unit,
    navController: NavHostController
) {
    // Only "requestUserName" maps to ResetPassEmailBack; any other route, and a null destination,
    // logs ResetPassNewBack.
    val event =  when (destination?.route){
        "requestUserName" -> ResetPassEmailBack.instance
        else -> ResetPassNewBack
    }
    eventSink.trackEvent(event)

    // Leaves the flow once there is nothing left to pop
    if (navController.previousBackStackEntry == null || !navController.popBackStack())
        // For example, on the start destination "requestUserName" there is no previous entry, so
        // onBack runs and nothing is popped.
        onBack.invoke()
}

@Composable
fun ShowSignUpErrors(
    errors: List<SignUpError>,
    state: SnackbarsHostState,
    scope: CoroutineScope
) {
    val fieldErrors = errors.filterIsInstance<SignUpError.FieldError>()

    when {
        // Field errors get no snackbar
        fieldErrors.isNotEmpty() -> { }
        else -> {
            // Only the first error selects the text: UserNotExists gives the forgot-password error
            // and anything else gives the new-password error. The list must be non-empty here,
            // because first() throws on an empty list.
            val message = when (errors.first()) {
                is SignUpError.UserNotExists -> stringResource(R.string.forgot_pw_error)
                else -> stringResource(R.string.new_pw_error)
            }

            // The effect is keyed on the errors, so recomposition while the Failure remains
            // does not show another snackbar.
            LaunchedEffect(errors, message) {
                ShowSignUpErrorCoroutine(
                    message,
                    state
                ).run()
            }
        }
    }
}
