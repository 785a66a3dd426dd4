package app.routedetail

import welvivex.AlertsController
import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedDispatcher

@Suppress("FunctionName")
class BackHandlerCallback(
    private val target: Any,
    private val id: Int,
) : (Any) -> Unit {
    /**
     * id 0 treats the target as an AlertsController and the argument as a Boolean; any other id
     * expects a dispatcher and back event, and wrong types throw.
     */
    override fun invoke(it: Any) {
        when (id) {
            0 ->
                (target as AlertsController).setLoading(it as Boolean)
            else -> {
                val backEvent = it as BackEventCompat
                val dispatcher = target as OnBackPressedDispatcher

                // The callback in progress wins, otherwise the last enabled one handles the event
                // (the dispatcher's own dispatchOnBackProgressed; its callback list is private).
                // No handler is notified when no callback is in progress or enabled.
                dispatcher.dispatchOnBackProgressed(backEvent)
            }
        }
    }
}
