/*
 * Converts a network survey label into the domain JourneySurveyLabel, passing description before
 * id.
 */
package app.meep.remote.models.survey

import app.meep.domain.models.survey.JourneySurveyLabel

fun NetworkJourneySurveyLabel.toJourneySurveyLabel(): JourneySurveyLabel {
    return JourneySurveyLabel(description, id)
}
