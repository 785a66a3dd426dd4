/*
 * Analytics event sign_up_data_commercial whose enable string goes through EventParameters.create;
 * logs print it as ComercialToogle.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent

data class ComercialToggleRoute(val enable: String) : AnalyticsEvent(
    "sign_up_data_commercial", EventParameters.create(
        enable,
        "enable",
        "enable",
        enable
    )
) {
    override fun toString(): String = "ComercialToogle(enable=$enable)"
}
