/*
 * Holds one answered survey category for JSON: an id, a value and label ids.
 */
package app.meep.data.sourcesImpl.remote.models.survey

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkJourneySurveyFilledCategory(
    val id: Int,
    val value: Int,
    val labels: List<Int>,
)
