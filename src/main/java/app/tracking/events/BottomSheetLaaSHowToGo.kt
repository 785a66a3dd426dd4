/*
 * Tracking event that sends one resource id under the marker parameter.
 */
package app.tracking.events

data class BottomSheetLaaSHowToGo(
    val resourceId: String,
) : Tracker.Event(
    name = "btn_new_home_push_marker_how",
    parameters = arrayOf(Tracker.EventParameter("marker", resourceId))
)
