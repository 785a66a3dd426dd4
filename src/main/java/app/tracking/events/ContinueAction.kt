/*
 * Singleton tracking event for "sign_up_data_continue", labelled Continue by toString.
 */
package app.tracking.events

data object ContinueAction : Tracker.Event("sign_up_data_continue") {
  override fun toString(): String = "Continue"
}
