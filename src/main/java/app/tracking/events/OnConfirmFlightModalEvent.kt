package app.tracking.events


/**
 * The airline string is passed as value, key, panel and name of the one parameter.
 */
data class OnConfirmFlightModalEvent(
    val airline: String,
) : MapState2.AnalyticsEvent(
    name = "btn_door2gate_oview_find_mixcompok",
    parameters = arrayOf(
        create(
            value = airline,
            key = "airline",
            panel = "airline",
            name = airline,
        ),
    )
) {
    override fun toString(): String = "OnConfirmFlightModal(airline=$airline)"
}
