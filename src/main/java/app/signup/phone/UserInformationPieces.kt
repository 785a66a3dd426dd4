package app.signup.phone

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController
import app.meep.domain.models.user.UserLoginInfo
import app.tracking.events.Tracker
import kotlinx.coroutines.CoroutineScope
import ui.formfields.InputFieldState
import ui.formfields.ValidatedTextState

/*
 * The user information step's pieces (SignUpScreenKt.kt's UserInformationFields/UserInformationRoute and SignUpNavGraph),
 * written from those callers.
 */

/** The form's Done key: the keyboard goes, the focus clears and the form is sent when it can continue. */
internal fun DismissAndRetryLambda(
    keyboard: SoftwareKeyboardController?,
    focusManager: FocusManager,
    state: UserInfoFormState,
    submit: StateActionBinding,
): KeyboardActionScope.() -> Unit = {
    keyboard?.hide()
    focusManager.clearFocus()
    if (state.canContinue.value) submit()
}

/** The form's Next key: the focus moves to the next field. */
internal fun ResetFocusLambda(focusManager: FocusManager): KeyboardActionScope.() -> Unit = {
    focusManager.moveFocus(FocusDirection.Down)
}

/** An autofilled value into a text field. */
internal class FieldLookupCallback(private val state: ValidatedTextState) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value2 = value
    }
}

/** The text of a field that filters nothing. */
internal object DefaultInputFilter : (String) -> String {
    override fun invoke(value: String): String = value
}

/** The mark beside a dropdown's selected option. */
internal val OptionItemDescription: @Composable () -> Unit = { Icon(Icons.Filled.Check, contentDescription = null) }

/** A field's message under it (its own check or the back end's), as the field state computes it. */
@Composable
internal fun InputFieldState<*>.errorText(): String? = errorMessage()

/** The user information step's navigation (the step's nested NavHost). */
typealias CardState = NavHostController

/** Back from the user information step. */
typealias AddressText = () -> Unit

/** The system back of the user information step. */
internal class NavigateToRequestPhoneLambda(private val navigator: AddressText) : () -> Unit {
    override fun invoke() = navigator()
}

/** While the user information step shows, the back end's field errors go under their fields. */
internal fun UserInformationEffect(viewModel: SignUpViewModel): suspend CoroutineScope.() -> Unit = {
    SignUpStateCollector(viewModel).collect(this)
}

/** The user information step's events: accepted, on to the phone request. */
internal fun ObserveStatusLambda(navController: CardState, tracker: Tracker): suspend CoroutineScope.(SignUpEvent) -> Unit = { event ->
    if (event == SignUpEvent.SignUpSucceeded) navController.navigate(SignUpDestination.RequestPhone.route)
}

/** The user information destination of SignUpNavGraph: its back asks as the sheet's close does (handleCancelClick). */
@Composable
internal fun LoginScreenContent(
    hasResumeSession: Boolean,
    viewModel: SignUpViewModel,
    loginInfo: UserLoginInfo?,
    navController: NavHostController,
    backController: NavHostController,
    tracker: Tracker,
    dialogState: MutableState<RegisterDialogState>,
) {
    UserInformationRoute(hasResumeSession, viewModel, loginInfo, navController) {
        handleCancelClick(tracker, dialogState, BuildModelResolver.currentBuildModel(SignUpDestination.UserInformation.route), backController)
    }
}

/** The steps of SignUpNavGraph under the names it calls them (SignUpDestination's routes). */
internal object BuildModelGetter {
    val UserInformation = SignUpDestination.UserInformation
    val RequestPhone = SignUpDestination.RequestPhone
    val PhoneValidation = SignUpDestination.PhoneValidation
    val SignUpFinished = SignUpDestination.SignUpFinished
    fun forVehicle(route: String?): BuildModelResolver? = BuildModelResolver.currentBuildModel(route)
}

/**
 * The register sheet's view of the current step (RegisterScreen, handleCancelClick): a step of the form (null outside
 * them), whether its request runs, and the tracking events of its close and back.
 */
internal class BuildModelResolver(
    val route: String,
    val isSubmitting: Boolean,
    val cancelEvent: Tracker.Event?,
    val backEvent: Tracker.Event?,
) {
    val isEnabled: Boolean get() = !isSubmitting

    companion object {
        fun currentBuildModel(route: String?): BuildModelResolver? =
            listOf(SignUpDestination.UserInformation, SignUpDestination.RequestPhone, SignUpDestination.PhoneValidation)
                .firstOrNull { it.route == route }
                ?.let { BuildModelResolver(it.route, false, null, null) }
    }
}

/** The phone step's back: as the sheet's close (handleCancelClick). */
internal class NavigateToStepFromEntryLambda(
    private val entry: androidx.navigation.NavBackStackEntry,
    private val navController: NavHostController,
    private val tracker: Tracker,
    private val dialogState: MutableState<RegisterDialogState>,
) : () -> Unit {
    override fun invoke() {
        handleCancelClick(tracker, dialogState, BuildModelResolver.currentBuildModel(entry.destination.route), navController)
    }
}

/** The phone was sent a code: on to its validation. */
internal class NavigateToPhoneValidationLambda(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(SignUpDestination.PhoneValidation.route)
    }
}

/** The finished step: the sign-up completed screen, `PaymentMethodScreen`, over the partner register's outcome. */
internal object SheetCallback {
    @Composable
    fun show(state: app.session.SessionState?, signInErrorAction: app.signin.SignInErrorAction, onFinished: app.nav.screens.NavigateToMainAction) {
        // The finished step's screen (PaymentMethodScreens.kt): its confirm leaves through signInErrorAction, its second
        // button (where the configuration names one) to the main screen.
        PaymentMethodScreen(state, signInErrorAction, onFinished)
    }
}
