package itinerary.ui

import androidx.compose.runtime.Composable
import app.meep.domain.models.companyZone.CompanyZoneId
import payment.PaymentMethodContent

/** The itinerary's payment method selector (ItineraryScreenKt's call). */
internal object PaymentMethods {
    /**
     * The user's default payment method usable in [companyZoneIds] (payment.PaymentMethodContent: its card, or the way to
     * pick one in the popup wallet): a found one goes to [onTokenSelected]; [onDismiss] runs before the wallet opens. The
     * itinerary composes it only for a signed-in user; [selectable] false answers that no method is needed.
     */
    @Composable
    fun paymentMethodSelector(
        companyZoneIds: List<CompanyZoneId>,
        selectable: Boolean,
        onTokenSelected: PreReserveValidator,
        onDismiss: () -> Unit,
    ) = PaymentMethodContent(
        companyZoneIds = companyZoneIds,
        loggedIn = selectable,
        onPaymentReady = { onTokenSelected(it) },
        onCancel = onDismiss,
    )
}
