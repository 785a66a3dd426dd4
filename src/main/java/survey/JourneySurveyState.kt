/*
 * States the survey screen moves through: idle before anything loads, loading, loaded with its
 * survey and a map of category ratings, or failed with an error. Each variant overrides toString
 * to give a short label in place of the default name.
 */
package survey

import app.meep.domain.common.state.Error
import app.meep.domain.models.survey.JourneySurvey

sealed interface JourneySurveyState {
    data object IdleState : JourneySurveyState {
        override fun toString(): String = "Idle"
    }

    data object LoadingState : JourneySurveyState {
        override fun toString(): String = "Loading"
    }

    data class SuccessState(
        val journeySurvey: JourneySurvey,
        val categoriesRatings: Map<Int, Int>
    ) : JourneySurveyState {
        override fun toString(): String =
            "Success(journeySurvey=$journeySurvey, categoriesRatings=$categoriesRatings)"
    }

    data class ErrorState(val error: Error) : JourneySurveyState {
        override fun toString(): String = "Error(error=$error)"
    }
}
