/*
 * Supplies the body of a toolbar screen. It hosts the sign-up navigation graph and shows a
 * snackbar when the sign-up result fails with only an unknown error. The graph starts at
 * RequestPhone or UserInformation depending on requestPhone. SignUpNavGraph receives the view
 * model, login info, tracker, dialog state, and the sign-in error and main-navigation actions. The
 * result is read from phoneState on each composition, and errors go to the SnackbarsHostState
 * passed in at invocation.
 */
package app.signup.phone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.meep.R
import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.SignUpError
import app.meep.domain.models.user.UserLoginInfo
import app.nav.screens.NavigateToMainAction
import app.signin.SignInErrorAction
import app.signin.SignInErrorHandler
import app.snackbar.SnackbarsHostState
import app.tracking.events.Tracker

internal class ScreenWithToolbarLambda(
    private val viewModel: SignUpViewModel,
    private val navigator: NavHostController,
    private val phoneState: State<Resource<List<SignUpError>, Unit>?>,
    private val requestPhone: Boolean,
    private val allowSkip: Boolean,
    private val loginInfo: UserLoginInfo?,
    private val eventSink: Tracker,
    private val resultState: MutableState<RegisterDialogState>,
    private val navigationViewModel: SignInErrorHandler,
    private val navController: SignInErrorAction,
    private val navigateToMain: NavigateToMainAction,
) : @Composable (SnackbarsHostState) -> Unit {
    @Composable
    override fun invoke(screenWithToolbarState: SnackbarsHostState) {
        val currentState = LocalLifecycleOwner.current.lifecycle.currentState
        // The navigation graph is only composed while the lifecycle is not destroyed
        if (currentState != Lifecycle.State.DESTROYED) {
            // For example, requestPhone true starts on RequestPhone's route, and false starts on
            // UserInformation's route.
            val startRoute = (if (requestPhone) SignUpDestination.RequestPhone else SignUpDestination.UserInformation).route
            // The same navigator is passed for two of SignUpNavGraph's parameters.
            NavHost(
                navigator,
                startRoute,
                builder = SignUpNavGraph(
                    allowSkip,
                    viewModel,
                    loginInfo,
                    navigator,
                    navigator,
                    eventSink,
                    resultState,
                    navigationViewModel,
                    navController,
                    navigateToMain,
                ),
            )
        }
        // Only a Failure yields an error list. Null, Loading or any other result leave errorOrNull
        // null, and nothing is shown.
        val result = phoneState.value
        var errorOrNull: List<SignUpError>? = null
        if (result != null) {
            errorOrNull = (result as? Resource.Failure<*>)?.error as List<SignUpError>?
        }
        // The snackbar appears only when the list equals exactly [Unknown]. A list holding Unknown
        // plus other errors, or an empty list, shows nothing here.
        errorOrNull?.let { errors -> if (errors == listOf(SignUpError.Unknown)) {
            // stringResource is composable, so the message has to be resolved here and not inside
            // the effect.
            val message = stringResource(R.string.error_delete_unknown)
            // This check runs on every recomposition while the failure stays in phoneState, but the
            // effect is keyed on the result, so the message is shown once per failure.
            LaunchedEffect(result) {
                SnackbarsHostState.showError(message, screenWithToolbarState)
            }
        } }
    }
}
