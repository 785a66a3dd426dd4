/*
 * Wraps the list of candidates found under one candidates key.
 */
package app.meep.data.sourcesImpl.remote.models.places

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkArcGISCandidates(

  val candidates: List<NetworkArcGISCandidate>,

)
