/*
 * Reducer that copies the itinerary state with loading set true; HideLoadingReducer reverses it.
 */
package itinerary.ui

object ShowLoadingReducer : (ShowItineraryState) -> ShowItineraryState {
	override fun invoke(state: ShowItineraryState): ShowItineraryState = state.copy(loading = true)
}
