/*
 * Singleton tracking event built on Tracker.ExtendedEvent with only a name; equality is identity
 * because the object has one instance.
 */
package app.tracking.events

object CancelTripDialogEvent : Tracker.ExtendedEvent(
    name = "vtc_cancel_dialog_init",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancelTripDialogEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return 984634691
    }

    override fun toString(): String {
        return "CancelTripDialog"
    }
}
