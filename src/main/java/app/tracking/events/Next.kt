/*
 * Walkthrough "next" event whose single parameter is built from screenName through
 * EventParameters.create.
 */
package app.tracking.events

data class Next(
  val screenName: String
) : Tracker.Event(
  name = "walkthrough_next",
  parameters = arrayOf(
    EventParameters.create(
      screenName,
      "screenName",
      "screen_name",
      screenName
    )
  )
)
