/*
 * Singleton tracking event for the where-to button shown without location.
 */
package app.tracking.events

data object PlannerLocationButtonClickAction : Tracker.Event("btn_new_home_where_to_no_location") {
  override fun toString(): String = "PlannerLocationButtonClick"
}
