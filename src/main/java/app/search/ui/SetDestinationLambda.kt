/*
 * A state transform that replaces only the destination, leaving origin, flight and other fields as
 * they are.
 */
package app.search.ui

import app.meep.domain.models.Place

class SetDestinationLambda(private val place: Place) : (HomeSearchState) -> HomeSearchState {
    override fun invoke(state: HomeSearchState) = state.copy(destination = place)
}
