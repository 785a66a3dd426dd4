/*
 * Handles a tap on a rating: it first stores the rating's value in the shared selection state,
 * then passes the category and rating to the callback.
 */
package survey

import app.meep.domain.models.survey.JourneySurveyCategory
import app.meep.domain.models.survey.JourneySurveyRating
import androidx.compose.runtime.MutableState

class RatingSelectedAction(
    private val rating: JourneySurveyRating,
    private val onRatingSelected: Function2<JourneySurveyCategory, JourneySurveyRating, Unit>,
    private val category: JourneySurveyCategory,
    private val selectedRating: MutableState<Int>,
) : Function0<Unit> {
    override fun invoke() {
        val currentRating = rating
        selectedRating.value = currentRating.value
        onRatingSelected(category, currentRating)
    }
}
