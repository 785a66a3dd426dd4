/*
 * Maps three nullable strings to the upper-case JSON keys given in the Json annotations, so the
 * property names differ from the names on the wire.
 */
package app.meep.data.sourcesImpl.remote.models.tripmanager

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
