/*
 * A state transform that replaces only the origin, keeping every other field.
 */
package app.search.ui

import app.meep.domain.models.Place

class SetOriginLambda(private val place: Place) : (HomeSearchState) -> HomeSearchState {
    override fun invoke(state: HomeSearchState) = state.copy(origin = place)
}
