/*
 * Holds an operation type string and a password, mapped to JSON by name.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkAdditionalData(
    val operationType: String,
    val password: String
)
