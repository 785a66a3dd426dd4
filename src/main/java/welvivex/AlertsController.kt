/*
 * Shows moving bus markers by polling a repository on a background coroutine and storing the
 * mapped markers in WelviVexState. loadWelviVex first resets through clearMarkers. If any stop or
 * route references are given, it starts a loop that fetches every five seconds and replaces the
 * markers on success. clearMarkers cancels the current poll job, calls getRouteLoad and emits an
 * empty state. setLoading(false) also triggers it.
 */
package welvivex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.models.geometry.CoordinateBounds
import app.meep.domain.models.realtime.TelroVik
import app.meep.domain.models.transit.RouteId
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import map.ItineraryService
import map.MapMovingMarker
import viewmodel.BaseViewModel
import java.util.concurrent.TimeUnit
import userAccess.AuthDependencies
import userAccess.AuthRepositoryHolder

class AlertsController(
    private val markerMapper: ItineraryService,
    private val busSource: AuthRepositoryHolder,
    private val routeSource: AuthDependencies,
) : BaseViewModel<WelviVexState, Unit>(
    WelviVexState()
) {

    /**
     * The companion flag is shared by every controller instance and is separate from the
     * per-instance enabledState behind isLoading.
     */
    companion object Holder {
        val loadingFlag: MutableState<Boolean> = mutableStateOf(false)

        fun isEnabled(): Boolean = loadingFlag.value
    }

    private val enabledState: MutableState<Boolean> = mutableStateOf(false)

    var refreshJob: Job? = null

    val isLoading: Boolean get() = enabledState.value

    fun loadWelviVex(
        routeStopRefs: List<String>,
        routeRefs: List<RouteId>,
        boundingBox: CoordinateBounds,
    ) {
        clearMarkers()
        // When both lists are empty the markers are still cleared, but no polling starts.
        if (routeStopRefs.isEmpty() && routeRefs.isEmpty()) {
            return
        }
        refreshJob = ioCoroutineScope.launch {
            // Polls the moving buses every five seconds until the job is cancelled
            while (true) {
                if (!isActive) {
                    break
                }
                val resource = routeSource.authRepository.getRouteLoadMore(
                    routeStopRefs,
                    routeRefs,
                    boundingBox
                )
                // Any non-success result leaves the previous markers in place, and the loop still
                // waits and retries.
                if (resource is Resource.Success<*>) {
                    // The set is presized to the result count and keeps result order. Markers that
                    // compare equal collapse into one.
                    val markers: Set<MapMovingMarker> = (resource.data as List<TelroVik>)
                        .mapTo(LinkedHashSet((resource.data as List<TelroVik>).size)) { markerMapper.createBusMarker(it) }
                    updateState { state ->
                        state.copy(markers = markers)
                    }
                }
                // Five seconds becomes 5000 ms. delay is cancellable, so cancelling the job can
                // end the loop here as well as at the isActive check.
                delay(TimeUnit.SECONDS.toMillis(5))
            }
        }
    }

    fun clearMarkers() {
        viewModelScope.launch {
            refreshJob?.cancel()
            busSource.authRepository.getRouteLoad()
            emitState(WelviVexState())
        }
    }

    fun setLoading(value: Boolean) {
        enabledState.value = value
        // Turning loading off clears the markers, but turning it on does not start polling.
        if (!value) {
            clearMarkers()
        }
    }
}
