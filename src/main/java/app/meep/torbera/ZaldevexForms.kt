/*
 * Two Compose steps of adding a card. ZonePaymentRoute sends a typed number to
 * ZaldevexFlexViewModel and turns its commands into onDone or a snackbar. TorbeRaScreen takes a
 * second input for an already known number and type and submits it through TorbeRaViewModel. Each
 * screen keeps its field in a remembered TextInputState and reads loading and errors from its view
 * model's state. Each also listens to the view model's one-off commands in a LaunchedEffect keyed
 * on the view model, so collection starts once per view model and stops when the screen leaves
 * composition.
 */
package app.meep.torbera

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.confirmcode.DecoratedTextField
import app.meep.R
import app.meep.domain.models.paymentmethod.TorbeRaResult
import app.meep.domain.models.paymentmethod.ZaldevexType
import app.meep.format.ErrorMessageMapper.getErrorMessage
import app.snackbar.SnackbarsHostState
import app.theme.LocalAppSpacing
import app.tracking.events.StringListener
import app.ui.buttons.button
import app.ui.buttons.labeledButton
import app.zaldevex.toErrorMessage
import drarador.SimpleAction
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import torbera.TorbeRaCommand
import torbera.TorbeRaViewModel
import torbera.ZaldevexFlexViewModel
import torbera.submitCardCoroutine
import ui.formfields.TextInputState

/**
 * The number step of adding an external transport card: the number is checked with the card service, which links it
 * when it can ([onDone] with a successful result) or answers which form (Flex or Card) it needs; [onNext] scans it
 * from the card's QR code instead.
 */
@Composable
internal fun ZonePaymentRoute(
    token: String,
    onDone: (TorbeRaResult, String) -> Unit,
    onNext: () -> Unit,
    snackbarHostState: SnackbarsHostState,
) {
    // Koin builds the view model with the token as its parameter, scoped to the current view model
    // store owner, so it outlives recomposition.
    val viewModel: ZaldevexFlexViewModel = koinViewModel { parametersOf(token) }
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // remember keeps the same field state across recompositions, so typed text, focus flags and
    // errors survive when state changes redraw the screen.
    val cardInput = remember { TextInputState() }
    val focusManager = LocalFocusManager.current
    // Keyed on the view model, this collector starts once and is cancelled with the composition.
    // TypeReady hands the result and the card number to onDone; Failure shows the error mapped to
    // a message.
    LaunchedEffect(viewModel) {
        viewModel.command.collect { command ->
            when (command) {
                is TorbeRaCommand.TypeReady -> onDone(command.result, command.cardNumber)
                is TorbeRaCommand.Failure -> snackbarHostState.showError(command.error.getErrorMessage(context))
            }
        }
    }
    // Runs again each time the state's error changes. A non-null error is attached to the field,
    // so it shows under the input rather than as a snackbar; a null error adds nothing and removes
    // nothing.
    LaunchedEffect(state.error) { state.error?.let { cardInput.addExternalError(it.toErrorMessage(context)) } }
    Column(
        modifier = Modifier.padding(LocalAppSpacing.current.screenPadding),
        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.screenPadding),
    ) {
        // isFocusedDirty is set on the first focus and not cleared here, so the field can tell it
        // has been touched even after focus leaves.
        DecoratedTextField(
            value = cardInput.value.value,
            onValueChange = CardInputChangeLambda(cardInput),
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.payment_method_type_card_zaldevex),
            keyboardType = KeyboardType.Number,
            error = cardInput.errorMessage(),
            onFocus = { cardInput.isFocused = true; cardInput.isFocusedDirty = true },
            onFocusLost = { cardInput.isFocused = false },
        )
        // Enabled only while the field's own check passes. The click drops focus to close the
        // keyboard, then runs the submit in the view model's IO scope, so the request goes on even
        // if this composition ends.
        button(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.add_zaldevex_card),
            loading = state.isLoading,
            enabled = cardInput.isValid(),
            onClick = {
                focusManager.clearFocus()
                viewModel.ioCoroutineScope.launch { submitCardCoroutine(viewModel, cardInput.value.value) }
            },
        )
        // Leaves this form for the QR scanning step through onNext, without submitting the typed
        // number.
        labeledButton(text = stringResource(R.string.scans_zaldevex_card_qr_code), onClick = onNext)
    }
}

/**
 * The Flex or Card form of a card number that the card service can't link by itself: the holder's id card is
 * asked, then the card is added ([TorbeRaViewModel]); card errors show on the field, others as a snackbar.
 */
@Composable
internal fun TorbeRaScreen(
    type: ZaldevexType,
    token: String,
    cardNumber: String,
    snackbarHostState: SnackbarsHostState,
    onBack: SimpleAction,
) {
    // The view model gets both the token and the number from the previous step, so this form never
    // asks for the card number again.
    val viewModel: TorbeRaViewModel = koinViewModel { parametersOf(token, cardNumber) }
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    val analytics: StringListener = koinInject()
    val cardInput = remember { TextInputState() }
    // One submit action serves both the keyboard's Done key and the button, so both paths send the
    // same input with the same type.
    val onSubmit = IdCardSubmitLambda(LocalFocusManager.current, viewModel, type)
    // Started once per view model, alongside the command collector below; both stop when the
    // screen leaves composition.
    LaunchedEffect(viewModel) { CollectCardStateEffect(viewModel, cardInput, context).run() }
    LaunchedEffect(viewModel) {
        // Each one-off command is handed on together with the tracker, the form's type and onBack.
        viewModel.command.collect { ZaldevexAddCardEffect(it, analytics, type, onBack, context, snackbarHostState) }
    }
    Column(
        modifier = Modifier.padding(LocalAppSpacing.current.screenPadding),
        verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.screenPadding),
    ) {
        // The label carries the card number from the previous step, and the Done key submits
        // through the same onSubmit as the button.
        DecoratedTextField(
            value = cardInput.value.value,
            onValueChange = CardInputChangeLambda(cardInput),
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.card_number, cardNumber),
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(onDone = KeyboardDoneLambda(onSubmit, cardInput)),
            error = cardInput.errorMessage(),
            onFocus = { cardInput.isFocused = true; cardInput.isFocusedDirty = true },
            onFocusLost = { cardInput.isFocused = false },
        )
        // Like the first step's button, it stays disabled until the field's check passes.
        button(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.add_zaldevex_card),
            loading = state.isLoading,
            enabled = cardInput.isValid(),
            onClick = SubmitOnDoneLambda(onSubmit, cardInput),
        )
    }
}
