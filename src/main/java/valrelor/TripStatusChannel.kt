package valrelor

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Passes the leg reserve tokens of trip-status push notifications on to the screens that follow the trip.
 */
class TripStatusChannel {
    private val _tokens = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val tokens: SharedFlow<String> = _tokens.asSharedFlow()

    fun publish(token: String) {
        _tokens.tryEmit(token)
    }
}
