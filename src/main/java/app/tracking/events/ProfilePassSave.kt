/*
 * Singleton event profile_pass_save, whose toString returns the short label Save.
 */
package app.tracking.events

data object ProfilePassSave : Tracker.Event("profile_pass_save") {
    override fun toString(): String {
        return "Save"
    }
}
