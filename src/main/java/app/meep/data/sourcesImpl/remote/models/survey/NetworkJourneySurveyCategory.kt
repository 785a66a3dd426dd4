/*
 * Moshi-mapped survey question category: id, page, question text, an icon flag, and its rating,
 * icon and label lists.
 */
package app.meep.data.sourcesImpl.remote.models.survey

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkJourneySurveyCategory(
    val id: Int,
    val page: Int,
    val question: String,
    val enablePreviousIcons: Boolean,
    val ratingList: List<NetworkJourneySurveyRating>,
    val iconList: List<NetworkJourneySurveyIcon>,
    val labelList: List<NetworkJourneySurveyLabel>,
)
