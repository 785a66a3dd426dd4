/*
 * Adds one lazy-list item per rating in the category, each drawn by RatingItemContent with the
 * same labels map, callback and shared selection state.
 */
package survey

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.meep.domain.models.survey.JourneySurveyCategory
import app.meep.domain.models.survey.JourneySurveyRating

fun LazyListScope.RatingRowContent(
    category: JourneySurveyCategory,
    labelsByRating: Map<Int, List<String>>,
    onRatingSelected: (JourneySurveyCategory, JourneySurveyRating) -> Unit,
    selectedRating: MutableState<Int>,
) {
    val ratings = category.ratingList
    items(
        count = ratings.size,
        itemContent = RatingItemContent@{
            RatingItemContent(
                ratings = ratings,
                labelsByRating = labelsByRating,
                onRatingSelected = onRatingSelected,
                category = category,
                selectedRating = selectedRating,
                index = it,
            )
        },
        contentType = RatingContentType@{
            // The looked-up rating is discarded. Returning null gives every item the same default
            // content type.
            ratings.get(it)
            null
        },
    )
}
