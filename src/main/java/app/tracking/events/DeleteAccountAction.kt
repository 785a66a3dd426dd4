/*
 * Singleton tracking event for "profile_delete_account", labelled DeleteAccount by toString.
 */
package app.tracking.events

data object DeleteAccountAction : Tracker.Event("profile_delete_account") {
  override fun toString(): String = "DeleteAccount"
}
