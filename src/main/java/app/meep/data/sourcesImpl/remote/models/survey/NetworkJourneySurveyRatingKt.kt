/*
 * Maps the network rating to the domain JourneySurveyRating, copying all five fields across
 * without any conversion.
 */
package app.meep.data.sourcesImpl.remote.models.survey

import app.meep.domain.models.survey.JourneySurveyRating

fun NetworkJourneySurveyRating.toJourneySurveyRating(): JourneySurveyRating {
  return JourneySurveyRating(
      value = value,
      iconId = iconId,
      message = message,
      description = description,
      labelIdList = labelIdList
  )
}
