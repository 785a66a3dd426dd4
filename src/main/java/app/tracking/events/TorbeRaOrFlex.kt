/*
 * Defines a Tracker.ExtendedEvent with no parameters that sets only section and extra strings,
 * without the card segment TorbeRa uses. All instances are equal and share one fixed hash code.
 */
package app.tracking.events

class TorbeRaOrFlex : Tracker.ExtendedEvent(
    section = "zaldevex_card_info_time",
    extra = "zaldevex_card_info_close"
) {
    companion object {
        val instance = TorbeRaOrFlex()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TorbeRaOrFlex) return false

        return true
    }

    override fun hashCode(): Int {
        return 92488485
    }

    override fun toString(): String {
        return "TorbeRaOrFlex"
    }
}
