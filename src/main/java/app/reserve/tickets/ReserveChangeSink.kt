/*
 * Contract for announcing reserve creation and cancellation, and for exposing the shared flow
 * those events appear on.
 */
package app.reserve.tickets

import app.meep.domain.models.reserve.ReserveChanges
import app.meep.domain.models.reserve.ReserveType
import kotlinx.coroutines.flow.MutableSharedFlow

interface ReserveChangeSink {
    val changes: MutableSharedFlow<ReserveChanges>
    suspend fun onReserveCreated(reserveType: ReserveType?)
    suspend fun onReserveCanceled()
}
