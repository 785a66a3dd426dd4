/*
 * Data-class analytics event btn_door2gate_oview_find_mixcompok. Its single parameter is built by
 * EventParameters.create from airline, using airline as both source name and parameter name.
 */
package app.tracking.events


data class OnConfirmFlightModalEvent(
    val airline: String,
) : TrackerEvents.AnalyticsEvent(
    name = "btn_door2gate_oview_find_mixcompok",
    parameters = arrayOf(
        EventParameters.create(
            source = airline,
            sourceName = "airline",
            name = "airline",
            value = airline,
        ),
    )
) {
    override fun toString(): String = "OnConfirmFlightModal(airline=$airline)"
}
