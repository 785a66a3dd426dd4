/*
 * JSON model wrapping an optional pending-legal-agreements object, read and written by a Moshi
 * adapter.
 */
package app.meep.data.sourcesImpl.remote.models.tripmanager

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUserLegalAgreementsAcceptance(
    val pendingLegalAgreements: NetworkPendingLegalAgreements?
)
