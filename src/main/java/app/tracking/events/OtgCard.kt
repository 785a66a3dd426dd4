/*
 * Screen-time event for one card in the "otg_card_time" section. Each of its three parameters is
 * passed as text. Unlike OtgInit, it passes null as its first argument.
 */
package app.tracking.events

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportMode

/**
 * Values become strings through templates, so index 3 gives "3". A null companyZoneId gives the
 * literal text "null".
 */
data class OtgCard(
    val index: Int,
    val companyZoneId: CompanyZoneId?,
    val transportMode: TransportMode
): Tracker.ExtendedEvent(null, section = "otg_card_time", parameters = arrayOf(
    Tracker.EventParameter("card_index", "$index"),
    Tracker.EventParameter("company_zone_id", "${companyZoneId?.value}"),
    Tracker.EventParameter("transport_mode", transportMode.transportMode)
)) {
    override fun toString() = "Card(index=$index, companyZoneId=$companyZoneId, transportMode=$transportMode)"
}
