/*
 * One answered category: its id, an integer value and integer labels.
 */
package app.meep.remote.models.survey

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkJourneySurveyFilledCategory(
    val id: Int,
    val value: Int,
    val labels: List<Int>
)
