package app.tracking.events

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportMode

data class TransitStopsExpanded(
    val cardIndex: Int,
    val companyZoneId: CompanyZoneId?,
    val transportMode: TransportMode
) : Event(
    eventName = "otg_bus_stops_expand",
    params = arrayOf(
        EventParameter("card_index", cardIndex.toString()),
        EventParameter("company_zone_id", companyZoneId?.value.toString()),
        EventParameter("transport_mode", transportMode.transportMode)
    )
)
