/*
 * Draws one rating as a 56 dp tappable image and picks one of two image URLs by comparing the
 * shared selected value with this rating's value. A tap runs RatingSelectedAction, which writes
 * that shared state and then calls back. Every item that reads the same state recomposes, and only
 * items whose value matches show their selected image.
 */
package survey

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.meep.domain.models.survey.JourneySurveyCategory
import app.meep.domain.models.survey.JourneySurveyRating
import coil.compose.AsyncImage

@Composable
fun LazyItemScope.RatingItemContent(
    ratings: List<JourneySurveyRating>,
    labelsByRating: Map<Int, List<String>>,
    onRatingSelected: (JourneySurveyCategory, JourneySurveyRating) -> Unit,
    category: JourneySurveyCategory,
    selectedRating: MutableState<Int>,
    index: Int,
) {
    // The index comes from the items count set to ratings.size, so it stays within the list.
    val rating = ratings[index]
    // Labels are keyed by rating value, not by position: a rating with value 3 looks up key 3, and
    // a missing key leaves the image model null.
    val labels = labelsByRating.get(rating.value)
    // Index 1 holds the image for the selected state, index 0 the one for the unselected state.
    val label = if (selectedRating.value == rating.value) {
        labels?.get(1)
    } else {
        labels?.get(0)
    }
    // indication = null turns off the press ripple. The remembered interaction source keeps one
    // instance across recompositions.
    AsyncImage(
        model = label,
        contentDescription = rating.description,
        modifier =
            Modifier
                .size(56.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = RatingSelectedAction(
                        rating = rating,
                        onRatingSelected = onRatingSelected,
                        category = category,
                        selectedRating = selectedRating,
                    ),
                ),
    )
}
