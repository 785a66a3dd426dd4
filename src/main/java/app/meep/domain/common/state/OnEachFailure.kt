package app.meep.domain.common.state

import app.meep.domain.common.state.Resource.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Subscribe to [Failure] of the this flow. Can be used to log errors or trigger other actions.
 *
 * @param block the block to executed on failure
 * @return a flow that runs [block] for each failure
 * @see Flow.onEach
 */
fun <T, E> Flow<Resource<E, T>>.onEachFailure(block: suspend (E) -> Unit) = onEach {
    (it as? Failure)?.let { failure -> block(failure.error) }
}
