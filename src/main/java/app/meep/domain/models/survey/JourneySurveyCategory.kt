/*
 * One survey question, with its page, icons, labels and the rating options it offers.
 */
package app.meep.domain.models.survey

data class JourneySurveyCategory(
    val enablePreviousIcons: Boolean,
    val iconList: List<JourneySurveyIcon>,
    val id: Int,
    val labelList: List<JourneySurveyLabel>,
    val page: Int,
    val question: String,
    val ratingList: List<JourneySurveyRating>
)
