/*
 * Singleton tracking event for "menu_logout", labelled LogOut by toString.
 */
package app.tracking.events

data object LogOutAction : Tracker.Event("menu_logout") {
  override fun toString(): String = "LogOut"
}
