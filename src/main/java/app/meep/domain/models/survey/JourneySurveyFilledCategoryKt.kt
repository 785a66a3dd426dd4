/*
 * Sample filled answers for categories 1 to 3, each value equal to its id and with no labels.
 */
@file:JvmName("JourneySurveyFilledCategoryKt")

package app.meep.domain.models.survey

val fakeJourneySurveyFilledCategories = listOf(
    JourneySurveyFilledCategory(id = 1, value = 1, labels = listOf()),
    JourneySurveyFilledCategory(id = 2, value = 2, labels = listOf()),
    JourneySurveyFilledCategory(id = 3, value = 3, labels = listOf())
)
