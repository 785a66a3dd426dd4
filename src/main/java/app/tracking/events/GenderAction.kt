/*
 * Singleton tracking event for "profile_gender", labelled Gender by toString.
 */
package app.tracking.events

data object GenderAction : Tracker.Event("profile_gender") {
  override fun toString(): String = "Gender"
}
