/*
 * Publishes reserve creation and cancellation as ReserveChanges events on one shared flow that
 * subscribers collect.
 */
package app.reserve.tickets

import app.meep.domain.models.reserve.ReserveChanges
import app.meep.domain.models.reserve.ReserveType
import kotlinx.coroutines.flow.MutableSharedFlow

class ReserveChangeChannel : ReserveChangeSink {

    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the event, and
     * an event sent with no subscriber is lost.
     */
    override val changes: MutableSharedFlow<ReserveChanges> = MutableSharedFlow()

    override suspend fun onReserveCreated(reserveType: ReserveType?) {
        // A creation of unknown type has no event to carry it.
        reserveType?.let { changes.emit(ReserveChanges.ReserveCreated(it)) }
    }

    override suspend fun onReserveCanceled() {
        changes.emit(ReserveChanges.ReserveCanceled)
    }
}
