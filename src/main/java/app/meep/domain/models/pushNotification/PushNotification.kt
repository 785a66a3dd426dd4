/*
 * Carries one push message's id, status text, token and trip status, plus two fixed message id
 * strings.
 */
package app.meep.domain.models.pushNotification

import app.meep.domain.models.tripplan.Status

data class PushNotification(val id: String?, val statusMessage: String?, val token: String?,val status: Status?) {
    companion object {
        const val ID_TRIP_STATUS = "PMID_TRIP_STATUS"
        const val ID_TRIP_STATUS_TRANSIT_HUB_AIRPORT = "PMID_TRIP_STATUS_TRANSIT_HUB_AIRPORT"
    }
}
