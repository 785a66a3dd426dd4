/*
 * Answer to one category: id, chosen value, picked label ids.
 */
package app.meep.domain.models.survey

data class JourneySurveyFilledCategory(
    val id: Int,
    val value: Int,
    val labels: List<Int>
)
