/*
 * Registers the four sign-up destinations on a navigation graph builder. The class is itself a
 * function from NavGraphBuilder to Unit, so it can be passed wherever a graph-building lambda is
 * expected. Every destination shares the view model, both navigation controllers, the tracker and
 * the dialog state given at construction. The last destination picks the outcome passed to
 * SheetCallback from either an existing sign-up session token or the view model's session state.
 */
package app.signup.phone

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.meep.domain.models.user.UserLoginInfo
import app.navigation.extractVehicleId
import app.session.SessionState
import app.tracking.events.Tracker
import app.nav.screens.NavigateToMainAction
import app.signin.SignInErrorAction
import app.signin.SignInErrorHandler

class SignUpNavGraph(
    private val hasResumeSession: Boolean,
    private val viewModel: SignUpViewModel,
    private val loginInfo: UserLoginInfo?,
    private val navController: androidx.navigation.NavHostController,
    private val backController: androidx.navigation.NavHostController,
    private val callbacks: Tracker,
    private val screenState: MutableState<RegisterDialogState>,
    private val phoneState: SignInErrorHandler,
    private val signUpState: SignInErrorAction,
    private val onFinished: NavigateToMainAction
) : (NavGraphBuilder) -> Unit {

    override operator fun invoke(navHost: NavGraphBuilder) {
        navHost.composable(
            BuildModelGetter.UserInformation.route
        ) {
            LoginScreenContent(
                hasResumeSession,
                viewModel,
                loginInfo,
                navController,
                backController,
                callbacks,
                screenState
            )
        }

        navHost.composable(
            BuildModelGetter.RequestPhone.route
        ) {
            // PaymentMethodRouteContent is built and then called at once with this composable
            // scope and its back stack entry.
            PaymentMethodRouteContent(
                viewModel,
                backController,
                callbacks,
                screenState,
                navController,
                phoneState
            )(this, it)
        }

        navHost.composable(
            BuildModelGetter.PhoneValidation.route
        ) { entry ->
            SignUpScreen(
                viewModel,
                SignUpFinishedNavigationAction(navController),
                ErrorHandlerNavigateSignUp(phoneState, navController),
                {
                    // The cancel model is worked out only when the cancel callback runs, from the
                    // vehicle id carried in this destination's back stack entry.
                    val cancelModel = BuildModelGetter.forVehicle(entry.extractVehicleId())
                    handleCancelClick(
                        callbacks,
                        screenState,
                        cancelModel,
                        backController
                    )
                }
            )
        }

        // A null or empty token falls through to the latest stateLiveData value, which
        // observeAsState reports as null until resourceFlow first emits.
        navHost.composable(BuildModelGetter.SignUpFinished.route) {
            // An existing sign-up session token counts as success
            SheetCallback.show(
                loginInfo?.signupSessionToken?.takeIf { it.isNotEmpty() }
                    ?.let { SessionState.SUCCESS }
                    ?: viewModel.stateLiveData.observeAsState().value,
                signUpState,
                onFinished
            )
        }
    }
}
