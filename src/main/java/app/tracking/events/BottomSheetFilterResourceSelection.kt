package app.tracking.events

/**
 * A null argument is sent as the text "null", so both parameters are always present.
 */
data class BottomSheetFilterResourceSelection(
    val transportType: String?,
    val resourceId: String?,
) : Event(
    eventName = "btn_new_home_push_mobility_option",
    params = arrayOf(
        EventParameter("mobility", transportType ?: "null"),
        EventParameter("info_mobility", resourceId ?: "null")
    )
)
