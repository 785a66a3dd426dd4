/*
 * Wraps one optional passenger type string, read and written as JSON by Moshi.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAdditionalProperty(
    val passengerType: String?,
)
