/*
 * Flow that fuse combines with a context, buffer capacity and overflow policy to give a new flow;
 * defaults are empty context, capacity -3 and SUSPEND.
 */
package flow.internal

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow

interface FusableFlow<T> : Flow<T> {
    fun fuse(
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = -3,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): Flow<T>

}
