/*
 * Defines a Tracker.ExtendedEvent with no parameters that sets section and extra strings, not a
 * name. All instances are equal and share one fixed hash code, so instance can be reused.
 */
package app.tracking.events

class TorbeRa : Tracker.ExtendedEvent(
    section = "zaldevex_card_info_zaldevex_card_time",
    extra = "zaldevex_card_info_zaldevex_card_close"
) {
    companion object {
        val instance = TorbeRa()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TorbeRa) return false

        return true
    }

    override fun hashCode(): Int {
        return 1359763785
    }

    override fun toString(): String {
        return "TorbeRa"
    }
}
