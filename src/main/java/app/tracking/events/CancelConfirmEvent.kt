/*
 * Tracking event otg_cancel_yes that sends the card index, zone id and transport mode as string
 * parameters. Data class equality compares those three fields, while toString prints them under a
 * shorter name.
 */
package app.tracking.events

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportMode

data class CancelConfirmEvent(
  val cardIndex: Int,
  val companyZoneId: CompanyZoneId?,
  val transportMode: TransportMode
) : Tracker.Event(
  "otg_cancel_yes",
  arrayOf(
    Tracker.EventParameter("card_index", cardIndex.toString()),
    // the raw zone id is sent, "null" when there is none
    Tracker.EventParameter("company_zone_id", companyZoneId?.value.toString()),
    Tracker.EventParameter("transport_mode", transportMode.transportMode)
  )
) {
  override fun toString(): String =
    "CancelConfirm(cardIndex=$cardIndex, companyZoneId=$companyZoneId, transportMode=$transportMode)"
}
