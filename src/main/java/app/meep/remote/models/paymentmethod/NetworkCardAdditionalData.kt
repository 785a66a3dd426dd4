/*
 * Holds a required card uuid and an optional url, as read from JSON.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NetworkCardAdditionalData(
    public val uuid: String,
    public val url: String?
)
