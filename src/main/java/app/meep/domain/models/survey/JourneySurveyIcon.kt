/*
 * Icon by id, with strings for its enabled and disabled look.
 */
package app.meep.domain.models.survey

data class JourneySurveyIcon(
    val disabled: String,
    val enabled: String,
    val id: Int
)
