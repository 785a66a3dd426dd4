/*
 * Tracker event named "vtc_rt_cancel" with no extra data; every instance is equal to every other,
 * so the shared companion instance can stand in for new ones.
 */
package app.tracking.events

public class CancelTrip : Tracker.Event(name = "vtc_rt_cancel") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CancelTrip
    }

    override fun hashCode(): Int = -1904926491

    override fun toString(): String = "CancelTrip"

    public companion object {
        public val instance: CancelTrip = CancelTrip()
    }
}
