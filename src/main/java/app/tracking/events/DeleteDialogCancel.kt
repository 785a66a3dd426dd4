/*
 * Defines a parameterless Tracker.Event with a fixed name; instances are interchangeable under
 * equals and the constant hashCode.
 */
package app.tracking.events

class DeleteDialogCancel : Tracker.Event("favourites_delete_dialog_cancel") {

    companion object {
        val instance = DeleteDialogCancel()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteDialogCancel) return false

        return true
    }

    override fun hashCode(): Int {
        return 1959797103
    }

    /**
     * Prints a short label rather than the class name.
     */
    override fun toString(): String {
        return "Cancel"
    }

}
