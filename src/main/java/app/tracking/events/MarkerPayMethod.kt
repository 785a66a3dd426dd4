/*
 * Tracker event "marker_pay_method" carrying no data; equals checks only the type and hashCode is
 * constant, so one shared companion instance covers all uses.
 */
package app.tracking.events

public class MarkerPayMethod : Tracker.Event(name = "marker_pay_method") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is MarkerPayMethod
    }

    override fun hashCode(): Int = -1721200879

    override fun toString(): String = "PaymentMethod"

    public companion object {
        public val instance: MarkerPayMethod = MarkerPayMethod()
    }
}
