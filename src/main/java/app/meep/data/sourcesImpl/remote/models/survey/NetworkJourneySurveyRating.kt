/*
 * Network model for a journey survey rating, read and written by
 * NetworkJourneySurveyRatingJsonAdapter.
 */
package app.meep.data.sourcesImpl.remote.models.survey

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkJourneySurveyRating(
    val value: Int,
    val iconId: Int,
    val message: String,
    val description: String,
    val labelIdList: List<Int>
)
