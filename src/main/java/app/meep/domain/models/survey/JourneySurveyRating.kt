/*
 * One rating choice: value, icon id, allowed label ids and text.
 */
package app.meep.domain.models.survey

data class JourneySurveyRating(
    val description: String,
    val iconId: Int,
    val labelIdList: List<Int>,
    val message: String,
    val value: Int
)
