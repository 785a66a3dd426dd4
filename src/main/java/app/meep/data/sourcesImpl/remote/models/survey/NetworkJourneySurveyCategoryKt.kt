package app.meep.data.sourcesImpl.remote.models.survey

import app.meep.domain.models.survey.JourneySurveyCategory

/**
 * Converts the network category into the domain JourneySurveyCategory, copying scalar fields
 * directly and mapping each rating, icon and label element through its own converter in list
 * order.
 */
fun NetworkJourneySurveyCategory.toJourneySurveyCategory() =
    JourneySurveyCategory(
        id = id,
        page = page,
        question = question,
        enablePreviousIcons = enablePreviousIcons,
        ratingList = ratingList.map { it.toJourneySurveyRating() },
        iconList = iconList.map { it.toJourneySurveyIcon() },
        labelList = labelList.map { it.toJourneySurveyLabel() },
    )
