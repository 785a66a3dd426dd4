/*
 * Singleton event autozone_no_zone_cancel, whose toString returns the label OutOfZoneDismiss.
 */
package app.tracking.events

data object OutOfZoneDismiss : Tracker.Event("autozone_no_zone_cancel") {
    override fun toString(): String {
        return "OutOfZoneDismiss"
    }
}
