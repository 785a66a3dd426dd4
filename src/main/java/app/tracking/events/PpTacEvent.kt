/*
 * Defines an analytics event named otg_pp_tac that carries a card index, an optional company zone
 * and a transport mode as three string parameters.
 */
package app.tracking.events

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.companyZone.TransportMode

/**
 * Parameters are built once at construction. For example, cardIndex 0 is sent as "0", and a null
 * companyZoneId becomes the text "null" through Kotlin's nullable toString.
 */
data class PpTacEvent(
    val cardIndex: Int,
    val companyZoneId: CompanyZoneId?,
    val transportMode: TransportMode
) : TrackerEvents.AnalyticsEvent(
    name = "otg_pp_tac",
    parameters = arrayOf(
        TrackerEvents.EventParam(name = "card_index", value = cardIndex.toString()),
        TrackerEvents.EventParam(name = "company_zone_id", value = companyZoneId?.value.toString()),
        TrackerEvents.EventParam(name = "transport_mode", value = transportMode.transportMode)
    )
) {
    /**
     * Replaces the generated data class string with a PPTAC label.
     */
    override fun toString() =
        "PPTAC(cardIndex=$cardIndex, companyZoneId=$companyZoneId, transportMode=$transportMode)"
}
