package app.tracking.events

/**
 * Both values are non-null and are sent verbatim; resourceIds is passed through as one string.
 */
data class BottomSheetMelteViaFilter(
    val resourceIds: String,
    val czId: String
) : Event(
    eventName = "marker_detail_filter_by_cz",
    params = arrayOf(
        EventParameter("res_id", resourceIds),
        EventParameter("company_zone_id", czId)
    )
)
