/*
 * Singleton tracking event for the free travel menu info screen close button.
 */
package app.tracking.events

data object CloseAction : Tracker.Event("btn_free_travel_menu_info_screen_close") {
  override fun toString(): String = "Close"
}
