/*
 * A state transform that sets only dateTime to the given time.
 */
package app.search.ui

import java.time.OffsetDateTime

class SetDateLambda(private val time: OffsetDateTime) : (HomeSearchState) -> HomeSearchState {
    override fun invoke(state: HomeSearchState) = state.copy(dateTime = time)
}
