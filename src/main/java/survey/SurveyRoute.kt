/*
 * Holds the navigation route strings for the survey form and its sent confirmation; each toString
 * gives a short label that differs from the route string.
 */
package survey

sealed class SurveyRoute(val route: String) {
    data object JourneySurveyRoute : SurveyRoute("journeySurveyScreen") {
        override fun toString(): String = "JourneySurvey"
    }

    data object JourneySurveySentRoute :
        SurveyRoute("journeySurveySentScreen") {
        override fun toString(): String = "JourneySurveySent"
    }
}
