/*
 * Reacts to a purchase outcome. An error result is turned into a message with the context and
 * shown through the snackbar controller. A success result calls the navigation callback, and any
 * other result does nothing.
 */
package app.meep.zonecard

import android.content.Context
import chargecard.PaymentResult
import errors.errorMessage
import kotlin.Unit
import navigation.PurchaseSuccessCallback
import kotlinx.coroutines.CoroutineScope
import snackbar.SnackbarController
import snackbar.showSnackbar

internal class PaymentResultHandler(
    private val snackbarHostState: SnackbarController,
    private val context: Context,
    private val navigator: PurchaseSuccessCallback
) : suspend (CoroutineScope, PaymentResult) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, result: PaymentResult) {
        when (result) {
            is PaymentResult.Error -> {
                val message = errorMessage(result.error, context)
                showSnackbar(message, snackbarHostState)
            }
            is PaymentResult.Success -> navigator.invoke()
            else -> Unit
        }
    }
}
