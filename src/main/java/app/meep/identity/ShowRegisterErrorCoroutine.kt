/*
 * Reacts to a PaymentState from registration. Success calls the registeredIdentity callback.
 * Errors become either an inline form message through the shared MutableState or a snackbar
 * launched in the given scope.
 */
package app.meep.identity

import android.content.Context
import androidx.compose.runtime.MutableState
import app.errors.ErrorCategory
import app.errors.ErrorCategoryMapper
import app.format.getErrorMessage
import app.meep.R
import app.meep.identity.IdentityViewModel.PaymentState
import app.meep.domain.common.state.Error
import app.snackbar.SnackbarsHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun showRegisterError(
    stateFlow: PaymentState,
    coroutineScope: CoroutineScope,
    context: Context,
    mutableErrorMessage: MutableState<String?>,
    snackBarState: SnackbarsHostState,
    registeredIdentity: () -> Unit
) {
    // Cleared first, so a message from an earlier attempt never stays once a new state arrives.
    mutableErrorMessage.value = null
    when (stateFlow) {
        is PaymentState.Success -> {
            registeredIdentity.invoke()
        }

        is PaymentState.Error -> {
            // The cast expects an API error. Any other Error type gives null and the default text.
            val apiError = (stateFlow.error as? Error.Api)
            val errorResponse = apiError?.errors?.firstOrNull()
            // Only the first API error is used; for example, an error list whose first entry has
            // no id gives a null category, so its text goes to the snackbar rather than the form.
            val category = errorResponse?.id?.let { ErrorCategoryMapper.categoryOf(id = it) }
            val errorValue =
                errorResponse?.getErrorMessage(context)
                    ?: context.getString(R.string.default_error_identity_validation)
            if (category == ErrorCategory.FORM) {
                mutableErrorMessage.value =
                    errorValue
            } else {
                coroutineScope.launch {
                    snackBarState
                        .showError(
                            errorValue
                        )
                }
            }
        }

        is PaymentState.ErrorPayment -> {
            // No details are read from ErrorPayment, so it always shows the default validation
            // text.
            coroutineScope
                .launch {
                    snackBarState
                        .showError(
                            context.getString(R.string.default_error_identity_validation)
                        )
                }
        }
    }
}
