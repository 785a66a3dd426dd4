/*
 * Maps the network label to the domain JourneySurveyLabel, copying id and description unchanged.
 */
package app.meep.data.sourcesImpl.remote.models.survey

import app.meep.domain.models.survey.JourneySurveyLabel

fun NetworkJourneySurveyLabel.toJourneySurveyLabel(): JourneySurveyLabel {
  return JourneySurveyLabel(
      id = id,
      description = description
  )
}
