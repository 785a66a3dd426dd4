/*
 * Zone acceptance event that carries the zone string as its only parameter, built through
 * EventParameters.create.
 */
package app.tracking.events

data class ZoneConfirm(
  val zone: String
) : Tracker.Event(
  name = "menu_zone_accept",
  parameters = arrayOf(
    EventParameters.create(
      zone,
      "zone",
      "zone",
      zone
    )
  )
)
