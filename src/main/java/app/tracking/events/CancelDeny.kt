/*
 * Event named otg_cancel_no that sends the card index, company zone id and transport mode as
 * string parameters.
 */
package app.tracking.events

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportMode

/**
 * A null companyZoneId becomes the string "null", because Kotlin's toString on a nullable value
 * returns that text rather than throwing.
 */
data class CancelDeny(
  val cardIndex: Int,
  val companyZoneId: CompanyZoneId?,
  val transportMode: TransportMode,
) : Tracker.Event(
  name = "otg_cancel_no",
  parameters = arrayOf(
    Tracker.EventParameter("card_index", cardIndex.toString()),
    Tracker.EventParameter("company_zone_id", companyZoneId.toString()),
    Tracker.EventParameter("transport_mode", transportMode.transportMode),
  )
)
