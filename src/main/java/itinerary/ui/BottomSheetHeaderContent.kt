/*
 * Renders itinerarySummary from the held state and StopIcon callbacks inside the caller's
 * ColumnScope.
 */
package itinerary.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class BottomSheetHeaderContent(private val state: ShowItineraryState, private val callbacks: StopIcon) {
	@Composable
	fun ColumnScope.Content() {
		itinerarySummary(state, callbacks)
	}
}
