/*
 * Maps a network survey onto the domain JourneySurvey, passing most fields through and converting
 * each category, in order, with toJourneySurveyCategory.
 */
package app.meep.remote.models.survey

import app.meep.domain.models.survey.JourneySurvey

public fun NetworkJourneySurvey.toJourneySurvey(): JourneySurvey = JourneySurvey(
    token = token,
    commentAllowed = commentAllowed,
    anonymousAllowed = anonymousAllowed,
    elementDescription = elementDescription,
    elementDate = elementDate,
    customFields = customFields,
    categoryList = categoryList.map {
      it.toJourneySurveyCategory()
    },
)
