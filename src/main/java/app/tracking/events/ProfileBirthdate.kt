/*
 * Singleton event with a fixed key whose toString gives the short label "Birthdate".
 */
package app.tracking.events

data object ProfileBirthdate : Tracker.Event(
    "profile_birthdate"
) {
    override fun toString() = "Birthdate"
}
