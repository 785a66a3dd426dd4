/*
 * Reducer that swaps in a newly selected itinerary while keeping the route's origin, destination
 * and operators unchanged.
 */
package app.booking.ui

import app.meep.domain.models.itinerary.Itinerary

internal class SetItineraryReducer(
  private val itinerary: Itinerary,
) : Function1<SearchRoute, SearchRoute> {
  override fun invoke(
    state: SearchRoute
  ): SearchRoute {
    // Throws ClassCastException unless the current state is SelectOperatorRoute.
    return SearchRoute.SelectOperatorRoute(
      origin = (state as SearchRoute.SelectOperatorRoute).origin,
      destination = state.destination,
      operators = state.operators,
      selectedItinerary = itinerary,
    )
  }
}
