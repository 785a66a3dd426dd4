/*
 * Moshi-serialized token record. Both fields are nullable, so missing or null JSON values read as
 * null.
 */
package app.meep.data.sourcesImpl.local.serialization.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntermediateFirebaseToken(
    val token: String?,
    val sent: Boolean?,
) {
    override fun toString(): String {
        return "IntermediateFirebaseToken(token=$token, sent=$sent)"
    }
}
