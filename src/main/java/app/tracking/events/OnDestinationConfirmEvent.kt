/*
 * Data-class analytics event btn_door2gate_oview_finddes_sel that sends destination as its only
 * parameter. Equality follows destination, and toString is overridden.
 */
package app.tracking.events


data class OnDestinationConfirmEvent(
    val destination: String,
) : TrackerEvents.AnalyticsEvent(
    name = "btn_door2gate_oview_finddes_sel",
    parameters = arrayOf(
        TrackerEvents.EventParam(
            name = "destination",
            value = destination,
        ),
    )
) {
    override fun toString(): String = "OnDestinationConfirm(destination=$destination)"
}
