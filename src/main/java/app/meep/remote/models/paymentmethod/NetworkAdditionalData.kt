/*
 * Holds an operation type and a password, both required, as sent and received in JSON.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NetworkAdditionalData(
    public val operationType: String,
    public val password: String
)
