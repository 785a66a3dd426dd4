/*
 * Maps a network icon field for field onto the domain JourneySurveyIcon.
 */
package app.meep.remote.models.survey

import app.meep.domain.models.survey.JourneySurveyIcon

public fun NetworkJourneySurveyIcon.toJourneySurveyIcon(): JourneySurveyIcon =
    JourneySurveyIcon(
  disabled = disabled,
  enabled = enabled,
  id = id,
)
