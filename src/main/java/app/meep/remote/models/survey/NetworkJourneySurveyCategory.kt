/*
 * A single survey question with its page number and its rating, icon and label options, read
 * through the generated adapter below.
 */
package app.meep.remote.models.survey

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkJourneySurveyCategory(
    val id: Int,
    val page: Int,
    val question: String,
    val enablePreviousIcons: Boolean,
    val ratingList: List<NetworkJourneySurveyRating>,
    val iconList: List<NetworkJourneySurveyIcon>,
    val labelList: List<NetworkJourneySurveyLabel>
)
