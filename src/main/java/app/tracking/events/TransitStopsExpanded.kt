/*
 * Tracking event for expanding a transit stops card. It sends the card index, the company zone id
 * and the transport mode as text parameters.
 */
package app.tracking.events

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportMode

/**
 * A null zone id is sent as the text "null", because toString is called on the null result of the
 * safe call.
 */
data class TransitStopsExpanded(
    val cardIndex: Int,
    val companyZoneId: CompanyZoneId?,
    val transportMode: TransportMode
) : Tracker.Event(
    name = "otg_bus_stops_expand",
    parameters = arrayOf(
        Tracker.EventParameter("card_index", cardIndex.toString()),
        Tracker.EventParameter("company_zone_id", companyZoneId?.value.toString()),
        Tracker.EventParameter("transport_mode", transportMode.transportMode)
    )
)
