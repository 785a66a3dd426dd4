/*
 * Turns the network category into the domain JourneySurveyCategory, copying the scalar fields
 * unchanged and mapping each rating, icon and label element in list order.
 */
package app.meep.remote.models.survey

import app.meep.domain.models.survey.JourneySurveyCategory

fun NetworkJourneySurveyCategory.toJourneySurveyCategory():
    JourneySurveyCategory = JourneySurveyCategory(
    enablePreviousIcons = this.enablePreviousIcons,
    iconList = this.iconList.map { it.toJourneySurveyIcon() },
    id = this.id,
    labelList = this.labelList.map { it.toJourneySurveyLabel() },
    page = this.page,
    question = this.question,
    ratingList = this.ratingList.map { it.toJourneySurveyRating() }
)
