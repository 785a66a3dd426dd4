/*
 * Singleton event named autozone_user_select_cancel; overriding toString replaces the data
 * object's default label with SelectZoneDismiss.
 */
package app.tracking.events

data object AutozoneSelectCancel : Tracker.Event("autozone_user_select_cancel") {
    override fun toString(): String {
        return "SelectZoneDismiss"
    }
}
