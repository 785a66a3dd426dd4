package flow.internal

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import rl.BufferOverflow
import sl.Flow

interface FusableFlow<T> : Flow<T> {
    /**
     * Implementations return a flow with these settings; defaults leave the context empty and make
     * overflow suspend.
     */
    fun fuse(
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = -3,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): Flow<T>

}
