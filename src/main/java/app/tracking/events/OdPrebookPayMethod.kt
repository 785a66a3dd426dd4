/*
 * Singleton event with a fixed key whose toString gives the short label "EditPaymentMethod".
 */
package app.tracking.events

data object OdPrebookPayMethod : Tracker.Event(
    "od_prebook_pay_method"
) {
    override fun toString() = "EditPaymentMethod"
}
