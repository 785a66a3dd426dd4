/*
 * Holds three optional strings, each mapped by @Json to an upper-case JSON key such as
 * PRIVACY_NOTICE rather than to its property name.
 */
package app.meep.remote.models.tripmanager

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPendingLegalAgreements(
    @field:Json(name = "PRIVACY_NOTICE")
    val privacyNoticeUrl: String?,
    @field:Json(name = "PRIVACY_POLICY")
    val privacyPolicyUrl: String?,
    @field:Json(name = "TERMS_AND_CONDITIONS")
    val termsAndConditionsUrl: String?
)
