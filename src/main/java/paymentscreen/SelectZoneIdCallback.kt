/*
 * Receives a Long and tracks it as a PaymentMethodsFinishedLoading simple event; it changes no UI
 * state.
 */
package paymentscreen

import app.tracking.events.PaymentMethodsFinishedLoading
import app.tracking.events.Tracker

class SelectZoneIdCallback(
    private val paymentRepository: Tracker,
) : Function1<Long, Unit> {
    override fun invoke(longValue: Long) {
        paymentRepository.trackSimpleEvent(PaymentMethodsFinishedLoading(longValue))
    }
}
