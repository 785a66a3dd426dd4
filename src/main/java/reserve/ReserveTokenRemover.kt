/*
 * Removes this token from the owner's pending set; the collector receiver and the throwable are
 * ignored.
 */
package reserve

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.tripplan.TripStatus
import kotlinx.coroutines.flow.FlowCollector

private class ReserveTokenRemover(
    private val owner: GamificationReserveRepository,
    private val token: String
) {
    suspend fun FlowCollector<Resource<Error, TripStatus>>.invoke(throwable: Throwable?) {
        // Locks the set, matching TripStatusCollector's check.
        synchronized(owner.pendingTokens) { owner.pendingTokens.remove(CompanyZoneLegReserveToken(token)) }
    }
}
