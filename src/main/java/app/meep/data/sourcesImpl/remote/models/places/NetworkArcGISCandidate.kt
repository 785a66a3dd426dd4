/*
 * Pairs a candidate's parsed location with its attributes object.
 */
package app.meep.data.sourcesImpl.remote.models.places

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkArcGISCandidate(

    var location: NetworkArcGISLocation,

    var attributes: NetworkArcGISAttributes,

)
