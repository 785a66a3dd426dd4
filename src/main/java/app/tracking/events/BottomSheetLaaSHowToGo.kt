package app.tracking.events

/**
 * resourceId is non-null, so "marker" never carries the "null" placeholder.
 */
data class BottomSheetLaaSHowToGo(
    val resourceId: String,
) : Event(
    eventName = "btn_new_home_push_marker_how",
    params = arrayOf(EventParameter("marker", resourceId))
)
