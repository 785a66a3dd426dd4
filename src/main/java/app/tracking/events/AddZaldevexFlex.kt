/*
 * Defines a Tracker.ExtendedEvent with no parameters that sets only section and subsection
 * strings, not a name. All instances compare equal and share one fixed hash code, so instance can
 * be reused.
 */
package app.tracking.events

class AddZaldevexFlex : Tracker.ExtendedEvent(
    section = "zaldevex_card_add_zaldevex_flex_time",
    subsection = "zaldevex_card_add_zaldevex_flex_back"
) {

    companion object {
        val instance = AddZaldevexFlex()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AddZaldevexFlex) return false

        return true
    }

    override fun hashCode(): Int {
        return 1563678739
    }

    override fun toString(): String {
        return "AddZaldevexFlex"
    }
}
