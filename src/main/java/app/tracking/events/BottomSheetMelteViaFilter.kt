/*
 * Tracking event that passes resource ids and a company zone id unchanged as two text parameters.
 */
package app.tracking.events

data class BottomSheetMelteViaFilter(
    val resourceIds: String,
    val czId: String
) : Tracker.Event(
    name = "marker_detail_filter_by_cz",
    parameters = arrayOf(
        Tracker.EventParameter("res_id", resourceIds),
        Tracker.EventParameter("company_zone_id", czId)
    )
)
