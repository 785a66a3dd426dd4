/*
 * Adapts a lower-level location store to the app's location interface and gates reads and streams
 * on a readiness check. One-shot reads go straight to the store, except fetchCoordinate, which
 * checks readiness first. Both flows change course whenever readiness changes, and transformLatest
 * cancels the previous inner stream each time.
 */
package app.location.coordinate

import location2.LocationSource
import app.meep.domain.models.coordinate.Coordinate
import app.readiness.ReadinessState
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.isActive

class DefaultLocationSource(
    private val locationStore: LocationSource,
    private val permissionChecker: ReadinessState,
) : location.LocationSource {
    override suspend fun fetchCoordinate(): Coordinate? {
        // When not ready it returns null without touching the store, so callers get the same null
        // for "not ready" as for "no fix".
        if (!permissionChecker.isReady()) return null
        return locationStore.lastKnownLocation()
    }

    override fun isLocationEnabled(): Boolean = locationStore.isLocationEnabled()

    override fun lastKnownCoordinate(): Coordinate? = locationStore.currentLocation()

    /**
     * False emits a single null, while true forwards every coordinate from destinationRange until
     * the next enabled value arrives.
     */
    override fun locationUpdates(): Flow<Coordinate?> =
        permissionChecker.observeEnabled().transformLatest { enabled ->
            if (!enabled) emit(null) else emitAll(locationStore.destinationRange())
        }

    override fun enabledFlow(): Flow<Boolean> =
        flow {
            // Poll every two seconds until permission and location service are both ready.
            while (true) {
                val ready = permissionChecker.isReady() && locationStore.isLocationEnabled()
                emit(ready)
                // The loop ends at the first true, so from then on only originRange drives the
                // values that follow.
                if (!currentCoroutineContext().isActive || ready) break
                delay(2_000)
            }
        }.distinctUntilChanged()
            .transformLatest { ready ->
                if (!ready) {
                    emit(false)
                } else {
                    // onStart emits true before originRange's first value, so subscribers see
                    // readiness at once, and the outer distinctUntilChanged drops any repeated
                    // value.
                    emitAll(
                        locationStore
                            .originRange()
                            .onStart { emit(true) }
                    )
                }
            }.distinctUntilChanged()
}
