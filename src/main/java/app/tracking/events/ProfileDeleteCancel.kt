/*
 * Singleton event with a fixed key whose toString gives the short label "Cancel".
 */
package app.tracking.events

data object ProfileDeleteCancel : Tracker.Event(
    "profile_delete_cancel"
) {
    override fun toString() = "Cancel"
}
