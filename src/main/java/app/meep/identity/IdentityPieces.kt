package app.meep.identity

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.meep.R
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.IdentityDocument
import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken
import app.meep.domain.models.paymentmethod.alsaPlus.OperationType
import app.meep.identity.IdentityViewModel.PaymentState
import app.meep.zonecard2.PaymentRepositoryHolder
import app.signin.SignInState
import app.snackbar.SnackbarsHostState
import app.tracking.events.Tracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.formfields.InputFieldState
import ui.formfields.ValidatedTextState

/**
 * Written from IdentityViewModel.submitPayment's call: links the user's loyalty card to the zone payment method [token]
 * (its customer number is the identity document's number; the operation and password travel as its additional data)
 * and tells the screen how it went.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun IdentityViewModel.paymentSubmission(
    paymentService: PaymentRepositoryHolder,
    token: ZonePaymentMethodToken,
    operationType: OperationType,
    documentNumber: String,
    password: String,
) {
    val result = paymentService.repository.startPaymentOperation(documentNumber, operationType, password, token.value)
        as Resource<Error, Unit>
    updateState { state -> state.copy(isLoading = false) }
    when (result) {
        is Resource.Success -> emitCommand(PaymentState.Success)
        is Resource.Failure -> emitCommand(PaymentState.Error(result.error))
        else -> Unit
    }
}

/** The document's number is required (CloseableScreen's document field). */
internal object IdentityDocumentValidator : (IdentityDocument) -> Int? {
    override fun invoke(document: IdentityDocument): Int? =
        if (document.number.isBlank()) R.string.identity_document_required else null
}

/** The password field's Done key: sends the form's number and password. */
internal class DocumentNumberHandlers(
    private val onSubmit: (String, String) -> Unit,
    private val documentNumberFieldState: ValidatedTextState,
    private val state: InputFieldState<IdentityDocument>,
) {
    fun onSubmit() = onSubmit(state.value.value.number, documentNumberFieldState.value.value)
}

/** The send button: sends the form's number and password. */
internal class SignInButtonHandlers(
    private val onSubmit: (String, String) -> Unit,
    private val documentNumberFieldState: ValidatedTextState,
    private val state: InputFieldState<IdentityDocument>,
) : () -> Unit {
    override fun invoke() = onSubmit(state.value.value.number, documentNumberFieldState.value.value)
}

/** CloseableScreen's form: the identity document and password of the loyalty account, sent as its login. */
@Composable
internal fun LoginContent(
    state: SignInState,
    isError: MutableState<String?>,
    tracker: Tracker,
    focusManager: FocusManager,
    viewModel: IdentityViewModel,
    onCancel: () -> Unit,
) {
    IdentityDocumentForm(
        state = state,
        documentNumber = isError.value.orEmpty(),
        onSubmit = { number, password ->
            focusManager.clearFocus()
            viewModel.submitPayment(OperationType.Login, number, password)
        },
        onCancel = onCancel,
    )
}

/** CloseableScreen's answer to the view model's commands: linked, out; a refused login under the form; else a snackbar. */
internal class SignInErrorHandler(
    private val onAuthenticated: () -> Unit,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val isError: MutableState<String?>,
    private val snackbarHostState: SnackbarsHostState,
) {
    fun handle(command: PaymentState) {
        isError.value = null
        when (command) {
            PaymentState.Success -> onAuthenticated()
            is PaymentState.Error -> isError.value = (command.error as? Error.Api)?.message
                ?: context.getString(R.string.default_error_identity_validation)
            PaymentState.ErrorPayment -> coroutineScope.launch {
                snackbarHostState.showError(context.getString(R.string.default_error_identity_validation))
            }
        }
    }
}
