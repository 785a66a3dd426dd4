/*
 * Keeps one MutableSharedFlow with default settings, so there is no replay and no buffer. Emit
 * suspends until every current subscriber has received the event, and an event emitted while
 * nobody collects is lost.
 */
package app.meep.zonecard2

import app.meep.domain.models.paymentmethod.ZoneCardProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob

class RechargeEventBusImpl(context: CoroutineDispatcher) : RechargeEventBus {
    /**
     * Scope for emitResult launches; it mixes SupervisorJob() with the context passed in.
     */
    private val scope = CoroutineScope(SupervisorJob() + context)
    private val events = MutableSharedFlow<RechargeEvent>()

    /**
     * The mutable flow itself is returned, so any holder can emit as well as collect.
     */
    override fun getEvents(): MutableSharedFlow<RechargeEvent> = events

    override suspend fun emitPurchase(purchase: ZoneCardProduct) {
        events.emit(RechargeEvent.PurchaseEvent(purchase))
    }

    /**
     * Returns at once. The launched coroutine maps exactly "SUCCESS" to success, and any other
     * string, including "success", to error.
     */
    override fun emitResult(result: String) {
        scope.launch {
            val event = when (result) {
                "SUCCESS" -> RechargeEvent.RechargeSuccessEvent
                else -> RechargeEvent.RechargeErrorEvent
            }
            events.emit(event)
        }
    }
}
