/*
 * Simple singleton event with no parameters and a short toString label.
 */
package app.tracking.events

data object ProfilePhoneSaveSuccess : Tracker.SimpleEvent(
    name = "profile_phone_validation_save_ok"
) {
    override fun toString(): String = "SaveSuccess"
}
