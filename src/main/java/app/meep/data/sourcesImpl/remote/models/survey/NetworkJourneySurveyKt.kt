/*
 * Maps a network survey to the domain JourneySurvey, renaming elementDescription to description
 * and elementDate to date, and converts each category with toJourneySurveyCategory, keeping list
 * order.
 */
@file:JvmName("NetworkJourneySurveyKt")

package app.meep.data.sourcesImpl.remote.models.survey

import app.meep.domain.models.survey.JourneySurvey

fun NetworkJourneySurvey.toJourneySurvey() = JourneySurvey(
    token = this.token,
    commentAllowed = this.commentAllowed,
    anonymousAllowed = this.anonymousAllowed,
    description = this.elementDescription,
    date = this.elementDate,
    customFields = this.customFields,
    categoryList = this.categoryList.map { it.toJourneySurveyCategory() }
)
