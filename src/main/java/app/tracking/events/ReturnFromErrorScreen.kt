/*
 * Singleton event with a fixed key whose toString gives the short label "Return".
 */
package app.tracking.events

data object ReturnFromErrorScreen : Tracker.Event(
    "btn_free_travel_menu_error_screen_ret"
) {
    override fun toString() = "Return"
}
