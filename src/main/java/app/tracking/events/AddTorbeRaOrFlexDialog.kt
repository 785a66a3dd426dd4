/*
 * Defines a stateless Tracker.ExtendedEvent that sets only a section key; equals treats every
 * instance as equal, so the constant hashCode stays consistent with it.
 */
package app.tracking.events

class AddTorbeRaOrFlexDialog : Tracker.ExtendedEvent(
        section = "zaldevex_card_add_card_dialog_time"
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddTorbeRaOrFlexDialog) return false

        return true
    }

    override fun hashCode(): Int {
        return -155636427
    }

    override fun toString(): String {
        return "AddTorbeRaOrFlexDialog"
    }

    companion object {
        val instance = AddTorbeRaOrFlexDialog()
    }

}
