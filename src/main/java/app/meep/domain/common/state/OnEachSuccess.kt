package app.meep.domain.common.state

import app.meep.domain.common.state.Resource.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Subscribe to [Success] of the this flow. Can be used to log.
 *
 * @param block the block to executed on success
 * @return a flow that runs [block] for each success
 * @see Flow.onEach
 */
fun <E, T> Flow<Resource<E, T>>.onEachSuccess(block: suspend (T) -> Unit) = onEach {
    (it as? Success)?.let { success -> block(success.data) }
}
