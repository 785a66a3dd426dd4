/*
 * Singleton tracking event for "menu_logout_no", labelled LogOutCancel by toString.
 */
package app.tracking.events

data object LogOutCancelAction : Tracker.Event("menu_logout_no") {
  override fun toString(): String = "LogOutCancel"
}
