/*
 * Integer state flow built on CommandFlow2: value reads one array slot whose position comes from
 * w, p() and y, and add passes that value plus a delta to g. Both take the instance lock, so an
 * add's read and its g call run as one step against other reads and adds.
 */
package flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import sl.CommandFlow2
import sl.MutableStateFlow2

class CounterStateFlow(
    replayCount: Int,
    extraBufferCapacity: Int,
    onBufferOverflow: BufferOverflow
) : CommandFlow2<Int>(replayCount, extraBufferCapacity, onBufferOverflow), MutableStateFlow2<Int> {
    override val value: Int
        get() = synchronized(this) {
            var value: Int
            val buffer = v!!
            // The sum reduces to p() + y - 1 barring Int overflow. The mask with size - 1 wraps it
            // into the array when the size is a power of two, for example 9 and 7 gives 1 for size
            // 8.
            val index = (w + (p() + y - w).toInt() - 1).toInt() and (buffer.size - 1)
            value = buffer[index] as Int

            value
        }

     fun add(x: Int) {
         synchronized(this) {
             val buffer = v!!
             val index = (w + (p() + y - w).toInt() - 1).toInt() and (buffer.size - 1)
             val value = buffer[index] as Int
             // Runs under the same lock as value, so two concurrent adds cannot both read the same
             // old value.
             g(value + x)
         }
    }

}
