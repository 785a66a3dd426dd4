/*
 * Holds a point as two doubles, x and y.
 */
package app.meep.data.sourcesImpl.remote.models.places

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkArcGISLocation(

  var x: Double,

  var y: Double,

)
