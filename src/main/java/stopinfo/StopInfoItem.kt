package stopinfo

import app.meep.domain.models.alerts.LocalizedAlert

/** An information line under a stop's departures (written from its caller, selvoro.AnimatedStopContent): an alert's text. */
data class StopInfoItem(val text: String) {
    constructor(alert: LocalizedAlert) : this(alert.alertHeaderText)
}
