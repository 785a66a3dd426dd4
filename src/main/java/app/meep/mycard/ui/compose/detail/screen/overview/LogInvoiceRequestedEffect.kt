/*
 * Suspend effect that logs an invoice-requested analytics event with the ready card's token and
 * ignores the scope.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

import app.tracking.events.PaymentEventLogger
import kotlinx.coroutines.CoroutineScope

internal class LogInvoiceRequestedEffect(
    private val analyticsPaymentMethod: PaymentEventLogger,
    private val state: ViewState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws if the state is not CardReady.
        analyticsPaymentMethod.logInvoiceRequested((state as ViewState.CardReady).zoneCard.token.value)
    }
}
