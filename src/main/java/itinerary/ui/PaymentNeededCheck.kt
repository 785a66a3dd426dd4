/*
 * Recomputes the payment flag from the screen state.
 */
package itinerary.ui

import androidx.compose.runtime.MutableState

internal class PaymentNeededCheck(
    private val state: ShowItineraryState,
    private val paymentNeeded: MutableState<Boolean>,
) {
    suspend fun check() {
        val itinerary = state.itinerary
        // True if a loaded itinerary needs no payment method or if payment methods are hidden; a
        // null itinerary leaves only the second test.
        paymentNeeded.value = (itinerary != null && !itinerary.paymentMethodNeeded) || !state.showPaymentMethods
    }
}
