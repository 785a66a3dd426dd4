/*
 * Response model whose only property, the pending agreements object, may be absent.
 */
package app.meep.remote.models.tripmanager

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkUserLegalAgreementsAcceptance(
  val pendingLegalAgreements: NetworkPendingLegalAgreements?,
)
