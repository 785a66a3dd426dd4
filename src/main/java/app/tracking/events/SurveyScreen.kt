/*
 * Singleton screen event that sets its section, subsection and extra through named arguments.
 */
package app.tracking.events

data object SurveyScreen : Tracker.ExtendedEvent(
  section = "src_rate_journey",
  subsection = "btn_screen_rate_journey_back",
  extra = "btn_screen_rate_journey_close",
) {
  override fun toString(): String = "Survey"
}
