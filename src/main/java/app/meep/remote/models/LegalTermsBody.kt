/*
 * Pairs a required acceptance flag with a required zone name for JSON.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegalTermsBody(
    val acceptLegalTerms: Boolean,
    val zoneName: String,
)
