/*
 * Moshi-mapped filled survey: a comment, an anonymity flag and a list of filled categories.
 */
package app.meep.data.sourcesImpl.remote.models.survey

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkJourneySurveyFilled(
    val comment: String,
    val anonymous: Boolean,
    val categories: List<NetworkJourneySurveyFilledCategory>,
)
