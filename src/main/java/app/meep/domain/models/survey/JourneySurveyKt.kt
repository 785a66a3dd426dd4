/*
 * Sample survey without categories, dated when first initialized, whose only custom field is
 * BUS_STOP rather than BUS_LINE.
 */
@file:JvmName("JourneySurveyKt")

package app.meep.domain.models.survey

import java.time.OffsetDateTime

val fakeJourneySurvey = JourneySurvey(
    token = "fakeValorationToken",
    commentAllowed = true,
    anonymousAllowed = false,
    description = "Journey survey description",
    date = OffsetDateTime.now(),
    customFields = mapOf(Pair("BUS_STOP", "123")),
    categoryList = listOf()
)
