/*
 * Builds the sign-in screen. SignInScreen pulls its dependencies from Koin, keeps the email and
 * password field states remembered per login state, and runs three effects: a save-password step
 * on entry, a message for any handed-back login state, and a collector for the view model's
 * commands. It then passes everything to SignInScreenContent inside the scaffold. SignInContent
 * lays out the logo, title, both inputs, the forgot-password link and two buttons, and reads the
 * field values only when a sign-in is requested. Both ways to sign in, the button and the
 * keyboard's Done action, need both fields valid, and a loading state disables the inputs.
 */
package app.signin

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.credentials.CredentialManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.meep.R
import app.ui.buttons.ButtonSize
import app.ui.buttons.labeledButton
import buttons.PrimaryButton
import buttons.SecondaryButton
import app.ui.layout.FixedSpacer
import ui.formfields.EmailFieldState
import ui.formfields.EmailValidatorRef
import ui.formfields.NonBlankTextState
import app.confirmcode.PasswordField
import app.confirmcode.StatefulTextField
import app.meep.login.LoginState
import app.nav.screens.BackUpReference
import app.nav.screens.NavigateOrBack
import scaffold.ScreenScaffold
import app.snackbar.rememberSnackbarHostState
import app.ui.TitleText
import app.theme.AppTheme
import app.tracking.events.Email
import app.tracking.events.SignInPasswordToggle
import app.tracking.events.SignIn
import app.tracking.events.Tracker
import app.meep.format.rememberTracker
import app.settings.AppConfiguration
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Emits the image and a spacer as two separate children. Inside the spacedBy(m) column of
 * SignInContent, the gap below the logo is therefore m + xxs + m, not just xxs.
 */
@Composable
fun Logo(
    modifier: Modifier,
) {
    // Clearing with the empty block removes this image's semantics, so accessibility services do
    // not announce it.
    Image(
        modifier = modifier.clearAndSetSemantics(ClearSemantics),
        painter = painterResource(id = R.drawable.ic_ereceipt_logo),
        contentDescription = stringResource(id = R.string.eReceipt_logo_description),
    )

    FixedSpacer(AppTheme.spacing.xxs)
}

/**
 * A null loginState means the fields start without prefilled credentials and no login message is
 * shown. The passwordChanged value is read only by the save-password effect when the screen enters
 * composition. The optionalValidator is used only to build the email field state.
 */
@Composable
fun SignInScreen(
    viewModel: SignInViewModel = koinViewModel(),
    optionalValidator: (String) -> Boolean = EmailValidatorRef,
    loginState: LoginState?,
    passwordChanged: Boolean,
    onForgotPassword: ForgotPasswordReference,
    backUp: BackUpReference,
    onBack: NavigateOrBack,
    onSignUp: SharingCommand,
) {
    val appConfiguration = koinInject<AppConfiguration>()
    val analytics = rememberTracker(SignIn.instance)
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val snackbarHostState = rememberSnackbarHostState()
    // Collection pauses while the lifecycle is below STARTED, and the returned State is passed on
    // unread.
    val state = viewModel.state.collectAsStateWithLifecycle()
    // Keyed on the login state, so a new one (an error handed back from account creation) rebuilds
    // the fields prefilled with its credentials.
    @Suppress("UNCHECKED_CAST")
    val emailState = remember(loginState, EmailFieldStateFactory(loginState, optionalValidator)) as MutableState<EmailFieldState>
    // This is keyed like the email state, so both fields are rebuilt together whenever loginState
    // changes.
    @Suppress("UNCHECKED_CAST")
    val passwordState = remember(loginState, PasswordFieldStateFactory(loginState)) as MutableState<NonBlankTextState>
    // Remembered without keys, so one instance serves both the save-password effect and the
    // command handler while the screen stays composed.
    val credentialManager = remember { CredentialManager.create(context) }

    // The system back gesture logs the same event as the other back paths before leaving.
    BackHandler(onBack = TrackedCallback(analytics, onBack))

    // The Unit key runs this once on entering composition. A later change to passwordChanged does
    // not run it again.
    LaunchedEffect(Unit) {
        savePasswordCoroutine(passwordChanged, snackbarHostState, context, credentialManager, viewModel)
    }

    // Runs again whenever the login state changes, cancelling any earlier run still in progress.
    LaunchedEffect(loginState) {
        // A null login state shows nothing.
        if (loginState != null) showLoginStateCoroutine(loginState, snackbarHostState, context, onSignUp)
    }

    // Reacts to the one-off commands emitted by the view model
    LaunchedEffect(viewModel) {
        // collect suspends for the effect's lifetime and handles each command to completion before
        // taking the next. A new viewModel instance cancels this collector and starts another.
        viewModel.command.collect { event ->
            handleSignInEventCoroutine(
                event,
                analytics,
                viewModel,
                onSignUp,
                snackbarHostState,
                context,
                credentialManager,
                onBack,
                emailState,
                passwordState,
            )
        }
    }

    // The toolbar's navigation icon goes through backUp, while the system back gesture goes
    // through onBack.
    ScreenScaffold(
        title = stringResource(R.string.sign_in_screen_title),
        onNavigationClick = TrackAndDismissAction(analytics, backUp),
        snackbarHostState = snackbarHostState,
    ) {
        // The composable's result is called straight away with the scaffold's snackbar host state.
        SignInScreenContent(
            analytics,
            state,
            emailState,
            passwordState,
            onForgotPassword,
            focusManager,
            viewModel,
            appConfiguration,
            onSignUp,
        )(snackbarHostState)
    }
}

/**
 * Keeps no state of its own. The sign-in callbacks read the field values only when they run, so
 * they always send the latest typed text.
 */
@Composable
fun SignInContent(
    analytics: Tracker,
    signInState: SignInState,
    emailState: EmailFieldState,
    passwordState: NonBlankTextState,
    onForgotPasswordClick: () -> Unit,
    onSignInClick: (String, String) -> Unit,
    onSignUpClick: () -> Unit,
) {
    val focusManager = LocalFocusManager.current

    // imePadding comes before verticalScroll, so the scroll viewport shrinks above the keyboard
    // and lower fields can still be scrolled into view. The padding after it applies inside the
    // scrolled content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .verticalScroll(rememberScrollState())
            .padding(top = AppTheme.spacing.xl, bottom = AppTheme.spacing.m)
            .padding(horizontal = AppTheme.spacing.m),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.m)) {
            Logo(Modifier.align(Alignment.CenterHorizontally))

            TitleText(text = stringResource(R.string.sign_in_title))

            // Next moves focus to the following focusable element, which is the password field
            // placed just below.
            EmailInput(
                state = emailState,
                isLoading = signInState.isLoading,
                onNext = { focusManager.moveFocus(FocusDirection.Next) },
                onFocused = { analytics.trackEvent(Email) },
            )

            // canSubmit uses the same validity check as the primary button's enabled flag, so the
            // keyboard and the button agree on when a sign-in may start.
            PasswordInput(
                state = passwordState,
                onSubmit = { onSignInClick(emailState.value.value, passwordState.value.value) },
                isLoading = signInState.isLoading,
                canSubmit = emailState.isValid() && passwordState.isValid(),
                onShowPassword = { analytics.trackEvent(SignInPasswordToggle(true.toString())) },
                onHidePassword = { analytics.trackEvent(SignInPasswordToggle(false.toString())) },
            )

            labeledButton(
                modifier = Modifier.padding(AppTheme.spacing.s),
                size = ButtonSize.SMALL,
                text = stringResource(R.string.sign_in_forgot_password),
                onClick = onForgotPasswordClick,
            )
        }

        // The two buttons are separated by a fixed m spacer rather than an arrangement gap.
        Column(verticalArrangement = Arrangement.Bottom) {
            // While loading, the button shows its loading state. It is enabled only when both
            // fields pass validation, for example a valid email with a non-blank password.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().testTag("signInButton"),
                text = stringResource(R.string.sign_in_button),
                onClick = { onSignInClick(emailState.value.value, passwordState.value.value) },
                loading = signInState.isLoading,
                enabled = emailState.isValid() && passwordState.isValid(),
            )

            FixedSpacer(AppTheme.spacing.m)

            // Creating an account is blocked only while a sign-in is loading.
            SecondaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.sign_in_create_account),
                onClick = onSignUpClick,
                loading = signInState.isLoading,
                enabled = !signInState.isLoading,
            )
        }
    }
}

/**
 * Disabled while loading, so the email cannot change during a sign-in in flight.
 */
@Composable
fun EmailInput(
    state: EmailFieldState,
    isLoading: Boolean,
    onNext: () -> Unit,
    onFocused: () -> Unit,
) {
    StatefulTextField(
        state = state,
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.field_email),
        testTag = "userNameInput",
        keyboardType = KeyboardType.Email,
        imeAction = ImeAction.Next,
        keyboardActions = KeyboardActions(onNext = { onNext() }),
        enabled = !isLoading,
        onFocus = onFocused,
    )
}

/**
 * A single-line password input whose error text comes from the state's own message, and whose
 * visibility toggle reports through two separate callbacks.
 */
@Composable
fun PasswordInput(
    state: NonBlankTextState,
    onSubmit: () -> Unit,
    isLoading: Boolean,
    canSubmit: Boolean,
    onShowPassword: () -> Unit,
    onHidePassword: () -> Unit,
) {
    PasswordField(
        passwordState = state,
        modifier = Modifier.fillMaxWidth().testTag("passwordInput"),
        label = stringResource(R.string.password),
        enabled = !isLoading,
        maxLines = 1,
        // Submitting from the keyboard only works once both fields are valid
        textStyle = KeyboardActions(onDone = { if (canSubmit) onSubmit() }),
        errorText = state.errorMessage(),
        toggleDescription = stringResource(R.string.password),
        onVisibilityChange = { visible -> if (visible) onShowPassword() else onHidePassword() },
    )
}
