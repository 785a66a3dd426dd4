/*
 * Keeps trip statuses in memory by reserve token and lets callers watch one of them. The map sits
 * in a MutableStateFlow and is never changed in place: each write copies it, edits the copy and
 * swaps it in with compareAndSet, retrying when another writer changed it first. Readers get a
 * TripStatusFlow over the same StateFlow, which hides entries older than TTL_MILLIS. Old entries
 * stay in the map until clearSession removes them.
 */
package app.tripstatus

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.tripplan.TripStatus
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class CompanyZoneLegSolneVia : TripStatusGateway {

    companion object {
        /**
         * One minute, 60 000 ms; TripStatusFlow reads it to expire entries.
         */
        val TTL_MILLIS: Long = TimeUnit.MINUTES.toMillis(1L)
    }

    private val reserves: MutableStateFlow<Map<CompanyZoneLegReserveToken, EntityTripStatus>> =
        MutableStateFlow(emptyMap())

    override fun clearSession(companyZoneLegReserveToken: String) {
        // Retry until the modified copy replaces the current map atomically
        while (true) {
            val current = reserves.value

            val copy: MutableMap<CompanyZoneLegReserveToken, EntityTripStatus> = current.toMutableMap()
            copy.remove(CompanyZoneLegReserveToken(companyZoneLegReserveToken))

            if (reserves.compareAndSet(current, copy)) {
                break
            }
        }
    }

    override fun getTripPlanner(companyZoneLegReserveToken: String): Flow<TripStatus?> {
        // A new flow per call; it emits the token's current status at once, then again on every
        // change of the map.
        return TripStatusFlow(reserves, companyZoneLegReserveToken, this)
    }

    override suspend fun updateTripStatus(
        reserveToken: String,
        status: TripStatus,
        lastRefresh: Instant
    ) {
        while (true) {
            val current = reserves.value

            val mutable: MutableMap<CompanyZoneLegReserveToken, EntityTripStatus> =
                current.toMutableMap()

            mutable.put(
                CompanyZoneLegReserveToken(reserveToken),
                EntityTripStatus(status, lastRefresh)
            )

            if (reserves.compareAndSet(current, mutable)) {
                break
            }
        }
    }
}
