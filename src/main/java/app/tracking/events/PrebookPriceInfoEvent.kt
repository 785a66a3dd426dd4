/*
 * Parameterless singleton tracking event; equals accepts only itself, and hashCode is a constant.
 */
package app.tracking.events

object PrebookPriceInfoEvent : Tracker.Event(
    name = "od_prebook_price_info",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrebookPriceInfoEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return -1511154695
    }

    /**
     * Prints "PriceInfo", dropping the "Prebook" prefix.
     */
    override fun toString(): String {
        return "PriceInfo"
    }
}
