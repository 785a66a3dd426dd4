/*
 * Network model for a journey survey label, serialized by NetworkJourneySurveyLabelJsonAdapter.
 */
package app.meep.data.sourcesImpl.remote.models.survey

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkJourneySurveyLabel(
    val id: Int,
    val description: String
)
