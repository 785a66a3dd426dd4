/*
 * Tracking event that reports the selected transport type and resource id. Either value, if
 * missing, is sent as the text "null".
 */
package app.tracking.events

data class BottomSheetFilterResourceSelection(
    val transportType: String?,
    val resourceId: String?,
) : Tracker.Event(
    name = "btn_new_home_push_mobility_option",
    parameters = arrayOf(
        Tracker.EventParameter("mobility", transportType ?: "null"),
        Tracker.EventParameter("info_mobility", resourceId ?: "null")
    )
)
