/*
 * Builds the composable body for a sign-up navigation destination by handing PhoneScreen the view
 * model plus callbacks for step navigation, phone validation, finishing and errors.
 */
package app.signup.phone

import app.tracking.events.Tracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.meep.login.LoginState

fun PaymentMethodRouteContent(
    content: SignUpViewModel,
    navController: NavHostController,
    tracker: Tracker,
    stateHolder: MutableState<RegisterDialogState>,
    navHost: NavHostController,
    onError: (LoginState) -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val navigate = NavigateToStepFromEntryLambda(entry, navController, tracker, stateHolder)
    val onPhoneValidation = NavigateToPhoneValidationLambda(navHost)
    val onFinish = {
        navHost.navigate(SignUpDestination.SignUpFinished.route)
    }
    PhoneScreen(content, navigate, onPhoneValidation, onFinish, ErrorHandlerNavigateSignUp(onError, navHost))
}
