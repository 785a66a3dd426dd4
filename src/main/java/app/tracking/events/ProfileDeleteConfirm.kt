/*
 * Singleton event with a fixed key whose toString gives the short label "Confirm".
 */
package app.tracking.events

data object ProfileDeleteConfirm : Tracker.Event(
    "profile_delete_confirm"
) {
    override fun toString() = "Confirm"
}
