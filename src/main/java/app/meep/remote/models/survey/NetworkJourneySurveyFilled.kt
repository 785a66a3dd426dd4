/*
 * A completed survey to serialize: a comment, an anonymity flag and one answer per category.
 */
package app.meep.remote.models.survey

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkJourneySurveyFilled(
    val comment: String,
    val anonymous: Boolean,
    val categories: List<NetworkJourneySurveyFilledCategory>
)
