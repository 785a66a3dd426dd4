/*
 * Builds the identity-document sign-in screen with Jetpack Compose. CloseableScreen gets
 * IdentityViewModel from Koin and collects its SignInState in a lifecycle-aware way. Each command
 * the view model emits goes to a new SignInErrorHandler, which works with onAuthenticated, the
 * snackbar state and the shared isError holder. IdentityDocumentForm keeps its own document and
 * password field states. It allows a submit from the keyboard or the send button only when the
 * document number is not blank and the password text is valid. The loading flag from SignInState
 * is passed to both inputs and to the send button.
 */
package app.meep.identity

import app.tracking.events.LoyaltyLink
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.meep.R
import app.meep.domain.models.IdentityDocument
import app.ui.buttons.outlinedButton
import buttons.PrimaryButton
import fields.IdentityDocumentInput
import app.confirmcode.PasswordField
import ui.formfields.InputFieldState
import ui.formfields.ValidatedTextState
import modifiers.screenPadding
import org.koin.androidx.compose.koinViewModel
import scaffold.ScreenScaffold
import app.dialog4.bindCommands
import app.signin.SignInState
import app.snackbar.rememberSnackbarHostState
import spacers.VerticalSpacer
import app.ui.PrimaryText
import app.ui.SecondaryText
import app.meep.format.rememberTracker

@Composable
fun CloseableScreen(
    onCloseClick: () -> Unit,
    onCancel: () -> Unit,
    onAuthenticated: () -> Unit,
) {
    // The tracker is tied to the LoyaltyLink analytics screen, and the same value is given to the
    // scaffold below.
    val tracker = rememberTracker(LoyaltyLink)
    val viewModel: IdentityViewModel = koinViewModel()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = rememberSnackbarHostState()
    val state by viewModel.state.collectAsStateWithLifecycle()
    // This holder starts as null and is shared by the command handler and LoginContent, so a value
    // the handler sets reaches the content on the next recomposition.
    val isError = remember { mutableStateOf<String?>(null) }
    // A new handler is built for each command, so it always uses the current context, coroutine
    // scope and snackbar state.
    bindCommands(viewModel) { command ->
        SignInErrorHandler(
            onAuthenticated = onAuthenticated,
            context = context,
            coroutineScope = coroutineScope,
            isError = isError,
            snackbarHostState = snackbarHostState,
        ).handle(command)
    }
    ScreenScaffold(
        title = stringResource(R.string.identity_document_title),
        onCloseClick = onCloseClick,
        snackbarHostState = snackbarHostState,
        analyticsScreen = LoyaltyLink,
    ) { LoginContent(state, isError, tracker, focusManager, viewModel, onCancel) }
}

@Composable
fun IdentityDocumentForm(
    state: SignInState,
    documentNumber: String,
    onSubmit: (String, String) -> Unit,
    onCancel: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // The text counts as valid only when it is not blank, so a single space fails; the third
    // lambda returns null for every input.
    val validatedTextState = remember { ValidatedTextState("", { it.isNotBlank() }, { null }) }
    // This state is remembered across recompositions, starts from IdentityDocument.Empty and is
    // checked by IdentityDocumentValidator.
    val documentState = remember { InputFieldState(IdentityDocumentValidator, IdentityDocument.Empty) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .screenPadding()
            .padding(top = 40.dp, bottom = 16.dp)
            .padding(horizontal = 16.dp),
    ) {
        PrimaryText(
            text = stringResource(R.string.identity_document_part_three_title),
        )

        VerticalSpacer(8.dp)

        SecondaryText(
            text = stringResource(R.string.identity_document_part_three_text),
        )

        VerticalSpacer(8.dp)

        // The Next action moves focus down, to the password field placed below.
        IdentityDocumentInput(
            state = documentState,
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            isLoading = state.isLoading,
            shortcutDatesStrings = listOf(
              stringResource(id = R.string.today),
              stringResource(id = R.string.tomorrow),
              stringResource(id = R.string.in_two_day),
            ),
            // A blank number is reported once the field has been left
            errorMessage = if (
                documentState.isFocusedDirty && !documentState.isFocused &&
                documentState.value.value.number.isBlank()
            ) {
                // For example, if the user focuses the field, types nothing and moves on,
                // isFocusedDirty is true and isFocused is false, so this message is shown.
                stringResource(R.string.identity_document_required)
            } else {
                documentNumber
            },
        )

        VerticalSpacer(16.dp)

        // It uses the same enabling rule as the send button, so the keyboard Done action and the
        // button accept the same input.
        DocumentNumberField(
            state = validatedTextState,
            handlers = DocumentNumberHandlers(
                onSubmit = onSubmit,
                documentNumberFieldState = validatedTextState,
                state = documentState,
            ),
            enabled = !documentState.value.value.number.isBlank() && validatedTextState.isValid(),
            isLoading = state.isLoading,
        )

        VerticalSpacer(48.dp)

        // The click handler is built from the same onSubmit and both field states that the
        // password field's handlers use.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.send),
            onClick = SignInButtonHandlers(
                onSubmit = onSubmit,
                documentNumberFieldState = validatedTextState,
                state = documentState,
            ),
            enabled = !documentState.value.value.number.isBlank() && validatedTextState.isValid(),
            isLoading = state.isLoading,
        )

        VerticalSpacer(40.dp)

        PrimaryText(
            text = stringResource(R.string.identity_document_not_used_yet),
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )

        VerticalSpacer(16.dp)

        // This calls onCancel directly, without checking or submitting either field.
        outlinedButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.later),
            onClick = onCancel,
        )
    }
}

@Composable
private fun DocumentNumberField(
    state: ValidatedTextState,
    handlers: DocumentNumberHandlers,
    enabled: Boolean,
    isLoading: Boolean,
) {
    val password = stringResource(R.string.password)
    // The lambda is rebuilt only when enabled or handlers change; while enabled is false, pressing
    // Done does nothing.
    val onDone: KeyboardActionScope.() -> Unit = remember(enabled, handlers) {
        { if (enabled) handlers.onSubmit() }
    }
    // This field's enabled flag depends only on isLoading, so the user can still edit it while
    // submission is not allowed.
    PasswordField(
        modifier = Modifier.fillMaxWidth(),
        passwordState = state,
        enabled = !isLoading,
        maxLines = 1,
        textStyle = KeyboardActions(onDone = onDone),
        label = password,
        errorText = state.errorMessage(),
        toggleDescription = stringResource(R.string.passcode_state_hint),
    )
}
