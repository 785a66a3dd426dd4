package app.meep.format

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The values of a flow passed through a mapper: the stream a [FavouriteStateCombiner] collects.
 */
class FavouriteStateMapper<S, T>(
    state: Flow<S>,
    mapper: (S) -> T,
) : Flow<T> by state.map(mapper)
