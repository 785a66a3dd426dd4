/*
 * Carries the parsed JSON flags: a required success plus the optional showIdCard and showPin.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkZaldevexType(
    val showIdCard: Boolean?,
    val showPin: Boolean?,
    val success: Boolean,
)
