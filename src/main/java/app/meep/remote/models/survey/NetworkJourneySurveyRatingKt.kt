/*
 * Converts a network rating into the domain JourneySurveyRating, passing fields by position:
 * description, iconId, labelIdList, message, value.
 */
package app.meep.remote.models.survey

import app.meep.domain.models.survey.JourneySurveyRating

fun NetworkJourneySurveyRating.toJourneySurveyRating(): JourneySurveyRating {
    return JourneySurveyRating(
        description,
        iconId,
        labelIdList,
        message,
        value
    )
}
