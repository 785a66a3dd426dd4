/*
 * Contract for one shared stream of recharge events, with a suspending purchase emitter and a
 * non-suspending result emitter.
 */
package app.meep.zonecard2

import app.meep.domain.models.paymentmethod.ZoneCardProduct
import kotlinx.coroutines.flow.MutableSharedFlow

interface RechargeEventBus {
    fun getEvents(): MutableSharedFlow<RechargeEvent>

    suspend fun emitPurchase(purchase: ZoneCardProduct)
    
    fun emitResult(result: String)
}
