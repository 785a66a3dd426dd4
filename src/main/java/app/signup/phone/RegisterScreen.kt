/*
 * Renders the registration flow inside a menu sheet and manages its exit confirmation dialog. The
 * view model is resolved through Koin with the screen arguments, while the current route of a
 * locally remembered NavHostController selects the form model that decides whether the sheet's
 * actions are enabled. The sheet actions set RegisterDialogState, and the content and dialog
 * callbacks receive it. Whenever it holds CancelDialog, the two-button alert is composed.
 * handleCancelClick chooses between showing that dialog and popping the nested back stack.
 */
package app.signup.phone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.dialog3.TwoButtonAlertDialog
import app.dialog4.menuSheetContent
import app.meep.R
import app.meep.domain.models.user.IdentityCardType
import app.meep.domain.models.user.UserInfoField
import app.meep.domain.models.user.UserLoginInfo
import app.nav.screens.BackUpReference
import app.nav.screens.NavigateToMainAction
import app.navigation.routeOf
import app.signin.PopBackAction
import app.signin.SignInErrorAction
import app.signin.SignInErrorHandler
import app.tracking.events.Tracker
import app.meep.format.rememberTracker
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder

@Composable
internal fun RegisterScreen(
    identityCardTypes: Set<IdentityCardType>,
    enabled: Boolean,
    userInfoFields: Set<UserInfoField>,
    loginInfo: UserLoginInfo?,
    allowSkip: Boolean,
    popBackAction: PopBackAction,
    backUpReference: BackUpReference,
    signInErrorAction: SignInErrorAction,
    signInErrorHandler: SignInErrorHandler,
    navigateToMainAction: NavigateToMainAction,
) {
    val tracker = rememberTracker()
    // Koin calls this supplier for the constructor parameters when it has to create the view
    // model.
    val argsKey: () -> ParametersHolder = RegisterArgsKeyLambda(identityCardTypes, enabled, userInfoFields, loginInfo)
    // Fails fast when no ViewModelStoreOwner is in composition, since the view model must be
    // scoped to one.
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val registerViewModel: SignUpViewModel = koinViewModel(
        viewModelStoreOwner = owner,
        parameters = argsKey
    )
    // A NavHostController local to this screen; its current back stack entry drives the form state
    // below.
    val navController = rememberNavController()
    val navBackStackEntryState = navController.currentBackStackEntryAsState()
    // May yield null, which the next two lines treat as disabled and not submitting, e.g. null
    // gives enabled = false && !false = false.
    val formState = BuildModelResolver.currentBuildModel(routeOf(navBackStackEntryState.value))
    val isEnabled = formState?.isEnabled ?: false
    val isLoading = formState?.isSubmitting ?: false
    val context = LocalContext.current

    // Holds null until the view model's state flow emits; collection pauses while the lifecycle is
    // below STARTED.
    val resultRememberState = registerViewModel.state.collectAsStateWithLifecycle(initialValue = null)
    // Remembered across recompositions and starts hidden, so the dialog appears only after an
    // action sets CancelDialog.
    val registerDialogState = remember { mutableStateOf<RegisterDialogState>(RegisterDialogState.NoneState) }

    // Sheet actions are enabled only when the form is enabled and not submitting. The second
    // action always opens the dialog with isBackClick false, while the first one goes through
    // handleCancelClick.
    menuSheetContent(
        title = stringResource(R.string.register),
        onFirstAction = {
            handleCancelClick(
                tracker = tracker,
                registerDialogState = registerDialogState,
                formState = formState,
                navController = navController
            )
        },
        onSecondAction = {
            formState?.cancelEvent?.let { tracker.trackEvent(it) }
            registerDialogState.value = RegisterDialogState.CancelDialog(false)
        },
        enabled = isEnabled && !isLoading,
    ) {
        // Builds the content lambda from the screen's collaborators and invokes it at once with
        // the sheet's content parameter.
        app.signup.phone.ScreenWithToolbarLambda(
            registerViewModel,
            navController,
            resultRememberState,
            enabled,
            allowSkip,
            loginInfo,
            tracker,
            registerDialogState,
            signInErrorHandler,
            signInErrorAction,
            navigateToMainAction
        )(it)
    }
    // Read into a local val so the smart cast to CancelDialog below works; a MutableState's value
    // cannot be smart-cast.
    val dialogRegisterDialogState: RegisterDialogState = registerDialogState.value
    if (dialogRegisterDialogState is RegisterDialogState.CancelDialog) {
        val exitTitle = context.resources.getString(R.string.exit)
        val exitMessage = context.resources.getString(R.string.register_exit_warning_message)
        val confirmText = context.resources.getString(R.string.register_exit_warning_confirm)
        val declineText = context.resources.getString(R.string.register_exit_warning_decline)
        // The confirm-text button gets SetIdleLambda; the decline-text button gets ConfirmLambda,
        // which also receives the current CancelDialog and the pop-back and dismiss actions.
        val confirm = SetIdleLambda(registerDialogState)
        val decline = ConfirmLambda(dialogRegisterDialogState, popBackAction, DismissAction(backUpReference), registerDialogState)
        val dismiss = ClearStateLambda(registerDialogState)
        TwoButtonAlertDialog(
            title = exitTitle,
            message = exitMessage,
            primaryText = confirmText,
            secondaryText = declineText,
            onPrimaryButtonClick = confirm,
            onSecondaryButtonClick = decline,
            onDismiss = dismiss
        )
    } else {
        val isNoneState = dialogRegisterDialogState is RegisterDialogState.NoneState
    }
}

/**
 * Handles the sheet's first action. formState is smart-cast inside the if because shouldShowDialog
 * is a local val built from the null check.
 */
internal fun handleCancelClick(
    tracker: Tracker,
    registerDialogState: MutableState<RegisterDialogState>,
    formState: BuildModelResolver?,
    navController: NavHostController
) {
    // Check if we're in a state where we should show confirmation dialog
    val shouldShowDialog = formState != null && !formState.isSubmitting

    if (shouldShowDialog) {
        // Track cancel event if available
        formState.cancelEvent?.let { tracker.trackEvent(it) }

        // Set state to show confirmation dialog
        registerDialogState.value = RegisterDialogState.CancelDialog(false)
    } else {
        // Submitting or no form state - handle back navigation
        formState?.backEvent?.let { tracker.trackEvent(it) }

        // Only show exit dialog if nothing could be popped from the back stack
        if (navController.previousBackStackEntry == null || !navController.popBackStack()) {
            // The || short-circuits, so with no previous entry popBackStack is never called; e.g.
            // a single-entry stack goes straight to the dialog with isBackClick true.
            registerDialogState.value = RegisterDialogState.CancelDialog(true)
        }
    }
}
