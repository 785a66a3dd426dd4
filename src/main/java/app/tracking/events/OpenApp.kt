/*
 * Event named otg_open_app with the same three parameters and keys as CancelDeny.
 */
package app.tracking.events

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportMode

/**
 * The card index is sent as decimal text, so 2 becomes "2", and a null zone id becomes "null".
 */
data class OpenApp(
  val cardIndex: Int,
  val companyZoneId: CompanyZoneId?,
  val transportMode: TransportMode,
) : Tracker.Event(
  name = "otg_open_app",
  parameters = arrayOf(
    Tracker.EventParameter("card_index", cardIndex.toString()),
    Tracker.EventParameter("company_zone_id", companyZoneId.toString()),
    Tracker.EventParameter("transport_mode", transportMode.transportMode),
  )
)
