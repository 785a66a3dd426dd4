/*
 * Shows the password-reset step where the user enters an SMS code, a new password and its
 * confirmation. SignUpContent connects this to ForgotPasswordViewModel: it owns the code state,
 * collects resetFlow and emailFlow as Compose state and listens on eventChannel to track the
 * outcome and call onSuccess. SignUpForm draws the fields from those values and holds the two
 * password states itself. Submitting goes through onSubmit, which launches PasswordResetRequest in
 * viewModelScope, and the resend button goes through onContinue, which launches
 * EmailNotificationUpdate. Field errors come from a Resource.Failure whose error is a list of
 * SignUpError, looked up by SignUpFormField.
 */
package app.forgotpassword

import app.meep.R
import app.tracking.events.ResetPassNew
import app.tracking.events.ResetPassNewContinue
import app.tracking.events.ResetPassNewResendCode
import app.tracking.events.ResetPasswordError
import app.tracking.events.ResetPasswordSuccess
import app.tracking.events.Tracker
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.models.auth.SignUpError
import app.meep.domain.models.auth.SignUpFormField
import app.ui.buttons.button
import app.ui.buttons.outlinedButton
import ui.config.ButtonDebounce
import app.meep.login.findFieldErrorIn
import app.confirmcode.CodeState
import app.confirmcode.PasswordField
import app.confirmcode.autofill
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.imePadding
import ui.formfields.PasswordConfirmState
import ui.formfields.PasswordState
import app.phone.ui.PhoneCodeField
import app.phone.ui.SmsCodeScreen
import spacers.VerticalSpacer
import app.ui.OverlineText
import app.ui.StringText
import app.meep.format.rememberTracker

/**
 * Two resources drive the form: resource controls loading, enabled state and errors for the reset
 * submission, and resource1 controls only the resend button's loading state. The code is hoisted,
 * so the form shows codeState and reports edits through onCodeChanged.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SignUpForm(
    tracker: Tracker,
    codeState: CodeState,
    onCodeChanged: (CodeState) -> Unit,
    onSubmit: (String, String, String) -> Unit,
    onContinue: () -> Unit,
    resource: Resource<*, *>?,
    resource1: Resource<*, *>?,
    phoneLastNumbers: String,
    viewModel: ForgotPasswordViewModel,
) {
    // remember keeps the typed password across recompositions of this form.
    val passwordState = remember { PasswordState() }
    // The confirm state is built from the same remembered passwordState, so both must stay created
    // together in this remember pair.
    val passwordConfirmState = remember { PasswordConfirmState(passwordState) }
    val focusManager = LocalFocusManager.current

    // verticalScroll plus imePadding keep the lower fields reachable when the keyboard opens; the
    // padding calls stack to 40dp top, 16dp bottom and 16dp on each side.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .imePadding()
            .padding(top = 40.dp, bottom = 16.dp)
            .padding(horizontal = 16.dp),
    ) {
        val description = stringResource(R.string.auth_reset_pass_sms_description)

        OverlineText(description)

        VerticalSpacer(8.dp)

        // phoneLastNumbers is passed as a format argument of the string resource.
        val phoneInstruction = stringResource(R.string.auth_reset_pass_email_phone_sms_code_description, phoneLastNumbers)

        StringText(phoneInstruction)

        VerticalSpacer(16.dp)

        // Determine error state for phone code
        val phoneError = ((resource as? Resource.Failure)?.error as List<SignUpError>?)?.let {
            // Only a Failure yields a phone error; null, Loading or any other resource leaves
            // phoneError null and no message is shown.
            it.findFieldErrorIn(SignUpFormField.PHONECODE)
        }

        // The shown text is a fixed resource, so only whether a PHONECODE error exists matters
        // here, not its own message.
        val errorMessage = if (phoneError != null) stringResource(R.string.onboarding_phone_number_code_invalid_error) else null

        PhoneCodeField(
            confirmPhoneCodeState = codeState,
            onValueChange = DraftUpdateAction(
                onCodeChanged,
                codeState
            ),
            secondaryAction = StoreResetAction(focusManager),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            isEnabled = true,
            errorMessage = errorMessage.orEmpty(),
            onDoneClick = StoreResetOnClickAction(focusManager)
        )

        VerticalSpacer(16.dp)

        val passwordInstruction = stringResource(R.string.auth_reset_pass_email_password_description)

        StringText(passwordInstruction)

        VerticalSpacer(16.dp)

        // One visibility flag is shared by both password fields, so revealing one also reveals the
        // other.
        val isPasswordFocused = remember { mutableStateOf(false) }

        // Disabled while the reset request is Loading, so the password cannot change
        // mid-submission.
        PasswordField(
            passwordState = passwordState,
            modifier = Modifier
                .fillMaxWidth()
                .autofill(arrayOf(AutofillType.NewPassword), onFill = TextFieldUpdateAction(passwordState))
                .onFocusChanged { if (it.isFocused) EventEmitAction(tracker)() },
            enabled = resource !is Resource.Loading,
            maxLines = 1,
            textStyle = KeyboardActions(onNext = ScopedStoreAction(focusManager)),
            errorText = passwordState.errorMessage(), // local validation error (nullable)
            toggleDescription = stringResource(R.string.password),
            passwordVisible = isPasswordFocused,
            onVisibilityChange = BooleanEventAction(tracker),
        )

        VerticalSpacer(16.dp)

        // Confirm password field (PasswordConfirmState)
        PasswordField(
            passwordState = passwordConfirmState,
            modifier = Modifier
                .fillMaxWidth()
                .autofill(arrayOf(AutofillType.NewPassword), onFill = FieldUpdateAction(passwordConfirmState))
                .onFocusChanged { if (it.isFocused) DismissErrorAction(tracker)() },
            enabled = resource !is Resource.Loading,
            maxLines = 1,
            textStyle = KeyboardActions(
                onDone = ConditionalSubmitAction(passwordConfirmState, onSubmit, codeState)
            ),
            errorText = passwordConfirmState.errorMessage() ?: run {
                // Runs only when the confirm state has no local error, so a local message such as
                // a mismatch hides any server PASSWORD error from the same Failure.
                val failure = resource as? Resource.Failure
                (failure?.error as List<SignUpError>?)?.let { it.findFieldErrorIn(SignUpFormField.PASSWORD)?.message }
            },
            toggleDescription = stringResource(R.string.password),
            passwordVisible = isPasswordFocused,
            onVisibilityChange = BooleanChangedAction(tracker),
        )

        VerticalSpacer(40.dp)

        // Remembered so the countdown survives recomposition; the same instance is given to
        // outlinedButton as its debounce.
        val countdownState = remember { ButtonDebounce() }

        // While the debounce is enabled the plain label is shown; otherwise the countdown value
        // fills the format, e.g. countdown 30 gives the send-new-code text with "30".
        val countdownText = if (countdownState.enabled.value) {
            stringResource(R.string.auth_reset_pass_send_new_code)
        } else {
            stringResource(R.string.auth_reset_pass_email_send_new_code, countdownState.countdown.value.toString())
        }

        OverlineText(
            countdownText,
            Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )

        VerticalSpacer(16.dp)

        val continueLabel = stringResource(R.string.auth_reset_password_continue)
        val buttonModifier = Modifier.fillMaxWidth()
        // Follows emailFlow, so the resend spinner is independent of the reset submission.
        val buttonLoading = resource1 is Resource.Loading
        // Keyed on onCodeChanged and onContinue, so a new lambda is created only when either
        // callback changes.
        val onResendCodeAction = remember(onCodeChanged, onContinue) { { onContinue() } }

        outlinedButton(
            modifier = buttonModifier,
            text = continueLabel,
            onClick = onResendCodeAction,
            debounce = countdownState,
            loading = buttonLoading,
        )

        VerticalSpacer(40.dp)

        // Enabled only once the code is complete and the confirm state is valid, and shows loading
        // while the reset request runs.
        button(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.auth_reset_pass_email_label),
            onClick = SubmitWithStateAction(
                onSubmit,
                codeState,
                passwordState,
                passwordConfirmState
            ),
            loading = resource is Resource.Loading,
            enabled = codeState.isComplete && passwordConfirmState.isValid()
        )
    }
}

/**
 * Owns the screen-level state and side effects, then delegates all drawing to SignUpForm.
 */
@Composable
fun SignUpContent(viewModel: ForgotPasswordViewModel, onBack: () -> Unit, onSuccess: () -> Unit) {
    val tracker = rememberTracker(ResetPassNew.instance)

    val onBackAction = remember(onBack) { { onBack() } }

    // Intercepts the system back press so it goes to onBack.
    BackHandler(onBack = onBackAction)

    // Held here so both SmsCodeScreen and typing in the form write the same code state.
    val codeState = remember { mutableStateOf(CodeState(6)) }

    // A code read from SMS replaces the whole code state at once.
    SmsCodeScreen(
        onCodeReady = { codeState.value = it },
    )

    // Keyed on viewModel, so collection restarts for a new view model and is cancelled when the
    // screen leaves composition.
    LaunchedEffect(viewModel) {
        launch {
            viewModel.eventChannel.collect { event ->
                when (event) {
                    // On success the event is tracked before onSuccess navigates away.
                    ForgotPasswordEvent.NewPasswordFinished -> {
                        tracker.trackSimpleEvent(ResetPasswordSuccess)
                        onSuccess()
                    }
                    // On failure only tracking happens; the screen stays and errors reach the form
                    // through resetFlow.
                    ForgotPasswordEvent.NewPasswordFailed -> {
                        tracker.trackSimpleEvent(ResetPasswordError)
                    }
                    else -> {}
                }
            }
        }
    }

    // The initial null is neither Loading nor Failure, so the form starts enabled with no server
    // errors.
    val resetResource by viewModel.resetFlow
        .collectAsState(initial = null)

    val emailResource by viewModel.emailFlow
        .collectAsState(null)

    // Read once per composition from the view model's stored data, not observed as a flow.
    val phoneLastNumbers = viewModel.forgotPasswordData.phoneLastNumbers

    val focusManager = LocalFocusManager.current

    // onSubmit tracks the continue event and clears focus to close the keyboard before launching
    // the request.
    SignUpForm(
        tracker = tracker,
        codeState = codeState.value,
        onCodeChanged = remember { { newState: CodeState -> codeState.value = newState } },
        onSubmit = { sms, password, confirm ->
            tracker.trackEvent(ResetPassNewContinue)
            focusManager.clearFocus(force = false)
            viewModel.viewModelScope.launch {
                // Launched in viewModelScope, so the request is not cancelled if this composable
                // leaves composition.
                PasswordResetRequest(viewModel, sms, password, confirm)()
            }
        },
        onContinue = {
            tracker.trackEvent(ResetPassNewResendCode.instance)
            viewModel.viewModelScope.launch {
                // Also in viewModelScope; its loading state returns to the form as emailResource.
                EmailNotificationUpdate(viewModel)()
            }
        },
        resource = resetResource,
        resource1 = emailResource,
        phoneLastNumbers = phoneLastNumbers,
        viewModel = viewModel,
    )
}
