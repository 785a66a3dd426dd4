/*
 * Request body carrying one required starting place, serialized by a generated Moshi adapter.
 */
package app.meep.remote.models.tripmanager

import com.squareup.moshi.JsonClass

import app.meep.remote.models.NetworkPlace

@JsonClass(generateAdapter = true)
data class NetworkStartTripWithQrRequest(
  val from: NetworkPlace,
)
