/*
 * Singleton tracking event for the free travel menu info screen got-it button.
 */
package app.tracking.events

data object GotItAction : Tracker.Event("btn_free_travel_menu_info_screen_goit") {
  override fun toString(): String = "GotIt"
}
