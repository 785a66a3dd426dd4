/*
 * Maps trip updates to resources: null resolves a fresh status unless the token is pending, and
 * non-null is emitted as Success, with Completed or Cancelled cancelling the poller's job in
 * jobRef.
 */
package reserve

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.tripplan.Status
import app.meep.domain.models.tripplan.TripStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class TripStatusCollector(
    private val flow: Flow<TripStatus?>,
    private val jobRef: Ref.ObjectRef<Job?>,
    private val owner: GamificationReserveRepository,
    private val token: String,
    private val bookingKey: String
) {
    suspend fun collectInto(collector: FlowCollector<Resource<Error, TripStatus>>) {
        flow.collect { trip ->
            if (trip == null) {
                // Checked under the set's lock; a pending token skips the update with no emission.
                val isPending = synchronized(owner.pendingTokens) {
                    owner.pendingTokens.contains(CompanyZoneLegReserveToken(token))
                }
                if (!isPending) {
                    // Emitted before the suspending resolve so observers see progress meanwhile.
                    collector.emit(Resource.Loading)
                    collector.emit(owner.resolveTripStatus(token, bookingKey))
                }
            } else {
                collector.emit(Resource.Success(trip))
                val status = trip.status
                if (status in listOf(Status.Completed, Status.Cancelled)) {
                    // Null when no poller was started, as with a non-positive delay.
                    jobRef.element?.cancel()
                }
            }
        }
    }
}
