/*
 * Holds a support-email payload for JSON transfer, in which only userPhoneNumber may be null.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class NetworkSupportEmail(
        val userName: String,
        val userEmail: String,
        val userPhoneNumber: String?,
        val subject: String,
        val message: String
)
