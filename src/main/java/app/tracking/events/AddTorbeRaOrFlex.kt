/*
 * Defines a field-free Tracker.ExtendedEvent with a fixed section and subsection key; since it
 * holds no state, any two instances compare equal and share one constant hash.
 */
package app.tracking.events

class AddTorbeRaOrFlex : Tracker.ExtendedEvent(
        section = "zaldevex_card_add_card_time",
        subsection = "zaldevex_card_add_card_back"
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddTorbeRaOrFlex) return false

        return true
    }

    override fun hashCode(): Int {
        return -1753718387
    }

    override fun toString(): String {
        return "AddTorbeRaOrFlex"
    }

    companion object {
        val instance = AddTorbeRaOrFlex()
    }

}
