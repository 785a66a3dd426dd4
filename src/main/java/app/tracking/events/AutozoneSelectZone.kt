/*
 * Singleton event autozone_user_select_zone, whose toString returns the short label SelectZone.
 */
package app.tracking.events

data object AutozoneSelectZone : Tracker.Event("autozone_user_select_zone") {
    override fun toString(): String {
        return "SelectZone"
    }
}
