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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.input.ImeAction
import androidx.credentials.CredentialManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.arguments.SignInArgs
import app.ui.buttons.ButtonSize
import app.buttons.LinkButton
import buttons.PrimaryButton
import buttons.SecondaryButton
import app.ui.layout.FixedSpacer
import app.forms.EmailState
import app.forms.PasswordState
import app.forms.emailStateSaver
import app.forms.passwordStateSaver
import app.inputs.EmailTextField
import app.inputs.PasswordTextField
import app.inputs.autofill
import app.modifiers.maxContentWidth
import app.nav.screens.NavigateOrBack
import app.navigation.NavigateTo
import app.screen.CollectEvents
import scaffold.ScreenScaffold
import app.snackbar.rememberSnackbarHostState
import app.ui.TitleText
import app.theme.AppTheme
import app.tracking.events.Email
import app.tracking.events.PasswordToggle2
import app.tracking.events.SignIn
import app.tracking.events.Tracker
import app.meep.format.rememberTracker
import app.validation.EmailValidation
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@Composable
fun Logo(
    modifier: Modifier,
) {
    // Semantics are cleared, so the content description is never read by accessibility services;
    // the logo is treated as decoration.
    Image(
        modifier = modifier.clearAndSetSemantics(ClearSemantics),
        painter = painterResource(id = R.drawable.ic_ereceipt_logo),
        contentDescription = stringResource(id = R.string.eReceipt_logo_description),
    )

    FixedSpacer(spacing = AppTheme.spacing.xxs)
}

@Composable
fun SignInScreen(
    viewModel: SignInViewModel = koinViewModel(),
    optionalValidator: (String) -> Boolean = koinInject<EmailValidation>().optionalValidator,
    signInArgs: SignInArgs,
    autoSignIn: Boolean,
    callbacks: SignInCallbacks,
    onBack: NavigateOrBack,
    onNavigate: NavigateTo,
    listener: SignInListener,
) {
    val emailValidation = koinInject<EmailValidation>()
    val analytics = rememberTracker(SignIn.instance)
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val snackbarHostState = rememberSnackbarHostState()
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on signInArgs, so new arguments discard the saved field state and rebuild it from
    // them; the saver keeps typed text across configuration changes and process death.
    val emailState by rememberSaveable(signInArgs, stateSaver = emailStateSaver(optionalValidator)) {
        mutableStateOf(EmailState(signInArgs, optionalValidator))
    }
    // Same keying as the email state: a change of signInArgs resets the password field to what the
    // arguments give.
    val passwordState by rememberSaveable(signInArgs, stateSaver = passwordStateSaver) {
        mutableStateOf(PasswordState(signInArgs))
    }
    // Created once per composition and shared by the auto sign-in and by event handling, so both
    // use the same manager.
    val credentialManager = remember { CredentialManager.create(context) }

    // The system back gesture and the toolbar navigation icon both go through TrackedCallback, so
    // each back path logs the same event before leaving.
    BackHandler(onBack = TrackedCallback(analytics, onBack))

    // Keyed on Unit, so the saved-credential attempt runs once when the screen enters composition,
    // not on every recomposition or argument change.
    LaunchedEffect(Unit) {
        if (autoSignIn) {
            viewModel.signInWithSavedCredential(context, credentialManager, snackbarHostState)
        }
    }

    // Runs again whenever signInArgs changes, cancelling any earlier run still in progress.
    LaunchedEffect(signInArgs) {
        listener.onArguments(signInArgs, snackbarHostState, context)
    }

    // Reacts to the one-off events emitted by the view model
    CollectEvents(viewModel) { event ->
        listener.onEvent(
            event,
            analytics,
            snackbarHostState,
            context,
            credentialManager,
            onNavigate,
            emailState,
            passwordState,
        )
    }

    ScreenScaffold(
        title = stringResource(R.string.sign_in_screen_title),
        onNavigationClick = TrackedCallback(analytics, onBack),
        snackbarHostState = snackbarHostState,
    ) {
        SignInContent(
            analytics = analytics,
            signInState = state,
            emailState = emailState,
            passwordState = passwordState,
            onForgotPasswordClick = { callbacks.onForgotPassword(emailState.text) },
            onSignInClick = { email, password ->
                focusManager.clearFocus()
                viewModel.signIn(email, password, emailValidation)
            },
            onSignUpClick = { listener.onSignUp(emailState.text) },
        )
    }
}

@Composable
fun SignInContent(
    analytics: Tracker,
    signInState: SignInState,
    emailState: EmailState,
    passwordState: PasswordState,
    onForgotPasswordClick: () -> Unit,
    onSignInClick: (String, String) -> Unit,
    onSignUpClick: () -> Unit,
) {
    val focusManager = LocalFocusManager.current

    // The outer column scrolls and applies IME padding so the buttons stay reachable while the
    // keyboard is open on short screens.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .verticalScroll(rememberScrollState())
            .maxContentWidth()
            .padding(top = AppTheme.spacing.xl, bottom = AppTheme.spacing.m)
            .padding(horizontal = AppTheme.spacing.m),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.m)) {
            Logo(Modifier.align(Alignment.CenterHorizontally))

            TitleText(text = stringResource(R.string.sign_in_title))

            EmailInput(
                state = emailState,
                isLoading = signInState.isLoading,
                onNext = { focusManager.moveFocus(FocusDirection.Next) },
                onFocused = { analytics.trackEvent(Email) },
            )

            // canSubmit uses the same rule as the primary button's enabled flag, so keyboard
            // submit and button press accept the same input.
            PasswordInput(
                state = passwordState,
                onSubmit = { onSignInClick(emailState.text, passwordState.text) },
                isLoading = signInState.isLoading,
                canSubmit = emailState.isValid && passwordState.isValid,
                onShowPassword = { analytics.trackEvent(PasswordToggle2(true.toString())) },
                onHidePassword = { analytics.trackEvent(PasswordToggle2(false.toString())) },
            )

            LinkButton(
                modifier = Modifier.padding(AppTheme.spacing.s),
                size = ButtonSize.SMALL,
                text = stringResource(R.string.sign_in_forgot_password),
                onClick = onForgotPasswordClick,
            )
        }

        Column(verticalArrangement = Arrangement.Bottom) {
            // Disabled until both fields are valid; while loading the button shows progress
            // instead of its label.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth().testTag("signInButton"),
                text = stringResource(R.string.sign_in_button),
                onClick = { onSignInClick(emailState.text, passwordState.text) },
                loading = signInState.isLoading,
                enabled = emailState.isValid && passwordState.isValid,
            )

            FixedSpacer(spacing = AppTheme.spacing.m)

            // Disabled while a sign-in is loading so the user cannot leave mid-request.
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

@Composable
fun EmailInput(
    state: EmailState,
    isLoading: Boolean,
    onNext: () -> Unit,
    onFocused: () -> Unit,
) {
    // Autofill writes straight into the shared state, so filled values pass through the same
    // validation as typed ones.
    EmailTextField(
        state = state,
        modifier = Modifier
            .fillMaxWidth()
            .autofill(autofillTypes = arrayOf(AutofillType.EmailAddress), onFill = { state.text = it }),
        testTag = "userNameInput",
        loading = isLoading,
        imeAction = ImeAction.Next,
        keyboardActions = KeyboardActions(onNext = { onNext() }),
        errorMessage = state.errorMessage(),
        onFocused = onFocused,
    )
}

@Composable
fun PasswordInput(
    state: PasswordState,
    onSubmit: () -> Unit,
    isLoading: Boolean,
    canSubmit: Boolean,
    onShowPassword: () -> Unit,
    onHidePassword: () -> Unit,
) {
    PasswordTextField(
        state = state,
        modifier = Modifier
            .fillMaxWidth()
            .autofill(autofillTypes = arrayOf(AutofillType.Password), onFill = { state.text = it }),
        testTag = "passwordInput",
        loading = isLoading,
        imeAction = ImeAction.Done,
        // Submitting from the keyboard only works once both fields are valid
        keyboardActions = KeyboardActions(onDone = { if (canSubmit) onSubmit() }),
        errorMessage = state.errorMessage(),
        onShowPassword = onShowPassword,
        onHidePassword = onHidePassword,
    )
}
