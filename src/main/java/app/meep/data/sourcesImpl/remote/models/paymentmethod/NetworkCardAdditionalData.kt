/*
 * Holds a required uuid and an optional url decoded from JSON.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkCardAdditionalData(
    val uuid: String,
    val url: String?
)
