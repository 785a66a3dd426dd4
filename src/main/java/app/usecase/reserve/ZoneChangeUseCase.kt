/*
 * Refreshes time sync and then emits the given card id as a result on the recharge event bus.
 */
package app.usecase.reserve

import app.time.sync.TimeSyncApi
import app.meep.zonecard2.RechargeEventBus

class ZoneChangeUseCase internal constructor(private val timeSyncApi: TimeSyncApi, private val zoneNotifier: RechargeEventBus)
{
    
    suspend fun execute(cardId: String) {
        timeSyncApi.refresh()
        zoneNotifier.emitResult(cardId)
    }
}
