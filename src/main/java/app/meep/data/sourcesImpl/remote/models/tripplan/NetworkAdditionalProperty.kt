/*
 * JSON model carrying an optional passenger type string, read and written by Moshi.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAdditionalProperty (
    val passengerType: String?
)
