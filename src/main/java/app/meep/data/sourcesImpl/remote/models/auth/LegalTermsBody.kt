/*
 * JSON request body that carries legal-terms acceptance and a zone name.
 */
package app.meep.data.sourcesImpl.remote.models.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class LegalTermsBody (
    val acceptLegalTerms: Boolean,
    val zoneName: String,
)
