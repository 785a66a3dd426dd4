/*
 * Defines a stateless Tracker.ExtendedEvent carrying just one section key; all instances are
 * equal, and the companion instance lets callers reuse one object.
 */
package app.tracking.events

class AddZaldevexFlexDialog : Tracker.ExtendedEvent(
        section = "zaldevex_card_add_flex_dialog_time"
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddZaldevexFlexDialog) return false

        return true
    }

    override fun hashCode(): Int {
        return -1684342654
    }

    override fun toString(): String {
        return "AddZaldevexFlexDialog"
    }

    companion object {
        val instance = AddZaldevexFlexDialog()
    }

}
