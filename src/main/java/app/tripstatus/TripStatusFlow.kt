/*
 * Turns the shared map of trip statuses into a flow of one reserve token's status. Collecting
 * subscribes to the StateFlow, so it runs until cancelled. Each map it sees is mapped to that
 * token's status, or to null.
 */
package app.tripstatus

import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.tripplan.TripStatus
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class TripStatusFlow(
    private val upstream: MutableStateFlow<Map<CompanyZoneLegReserveToken, EntityTripStatus>>,
    private val reserveToken: String,
    private val cache: CompanyZoneLegSolneVia
) : Flow<TripStatus?> {

    override suspend fun collect(collector: FlowCollector<TripStatus?>) {
        upstream.collect(Collector(collector, reserveToken, cache))
    }

    private class Collector(
        private val downstream: FlowCollector<TripStatus?>,
        private val reserveToken: String,
        private val cache: CompanyZoneLegSolneVia
    ) : FlowCollector<Map<CompanyZoneLegReserveToken, EntityTripStatus>> {

        /**
         * Emits null when the token is absent or expired. Expiry is judged only when the map
         * emits, so a shown status can outlive its TTL until the next change to the map.
         */
        override suspend fun emit(value: Map<CompanyZoneLegReserveToken, EntityTripStatus>) {
            var entry = value[CompanyZoneLegReserveToken(reserveToken)]
            var tripStatus: TripStatus? = null

            if (entry != null) {
                // Entries older than the TTL are treated as missing
                val ttlMillis = CompanyZoneLegSolneVia.TTL_MILLIS
                val threshold = entry.lastRefresh.plusMillis(ttlMillis)
                // Example: refreshed at t, the threshold is t + 60 s; at exactly t + 60 s the
                // threshold is not after now, so the entry already counts as expired.
                if (!threshold.isAfter(Instant.now())) {
                    entry = null
                }
                if (entry != null) {
                    tripStatus = entry.tripStatus
                }
            }

            downstream.emit(tripStatus)
        }
    }
}
