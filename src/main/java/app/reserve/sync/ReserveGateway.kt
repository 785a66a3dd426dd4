/*
 * Stores, deletes and observes reserves by id and looks up a leg reserve by leg id.
 */
package app.reserve.sync

import app.meep.domain.models.reserve.CompanyZoneLegReserve
import app.meep.domain.models.reserve.Reserve
import kotlinx.coroutines.flow.Flow
import java.time.Instant

interface ReserveGateway {
    fun saveReserve(reserve: Reserve, updatedAt: Instant)
    fun deleteReserve(reserveId: String)
    fun findLegReserve(legId: String): CompanyZoneLegReserve?
    fun observeReserve(reserveId: String): Flow<Reserve?>

    /**
     * Stamps the save with the current clock time; to set another timestamp, call saveReserve
     * directly.
     */
    suspend fun saveReserveNow(reserve: Reserve) {
        saveReserve(reserve, Instant.now())
    }
}
