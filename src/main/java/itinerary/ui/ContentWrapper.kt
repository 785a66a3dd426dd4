/*
 * Composable wrapper that, when invoked, renders the itinerary content from the held state and
 * content lambda.
 */
package itinerary.ui

import androidx.compose.runtime.Composable

class ContentWrapper(private val state: ShowItineraryState,
                     private val content: @Composable () -> Unit,
                     private val changedFlags: Int) {

    @Composable
    operator fun invoke() {
        itineraryContent(state, content)
    }
}
