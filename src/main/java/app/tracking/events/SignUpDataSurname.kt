/*
 * Singleton event with no parameters. Its toString gives a short label instead of the object name.
 */
package app.tracking.events

data object SignUpDataSurname : Tracker.Event(
    name = "sign_up_data_surname"
) {
    override fun toString(): String = "Surname"
}
