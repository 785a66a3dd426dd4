/*
 * Holds the single longLabel string read from an attributes JSON object.
 */
package app.meep.data.sourcesImpl.remote.models.places

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkArcGISAttributes(

    var longLabel: String

)
