/*
 * A selectable label for a question, with its text and id.
 */
package app.meep.domain.models.survey

data class JourneySurveyLabel(
    val description: String,
    val id: Int
)
