/*
 * Singleton event profile_phone_continue, whose toString returns the short label Continue.
 */
package app.tracking.events

data object ProfilePhoneContinue : Tracker.Event("profile_phone_continue") {
    override fun toString(): String {
        return "Continue"
    }
}
