/*
 * Holds the JSON reply whose showPin flag later selects a ZaldevexType. Only success is required.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkZaldevexType(
    val showIdCard: Boolean?,
    val showPin: Boolean?,
    val success: Boolean
)
