package app.meep.format

import kotlinx.coroutines.flow.StateFlow

/**
 * The current value of a state flow passed through a mapper: the value a [FavouriteStateCombiner] shows.
 */
class FavouriteStateSource<S, T>(
    private val state: StateFlow<S>,
    private val mapper: (S) -> T,
) : () -> T {
    override fun invoke(): T = mapper(state.value)
}
