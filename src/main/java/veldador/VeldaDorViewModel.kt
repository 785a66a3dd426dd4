/*
 * Combines three loads for one stop (its company zone, its route and its stop routes) into a
 * single RouteListState stream. An opening emission from onStart, plus each trigger emission,
 * starts a load through flatMapLatest. A newer trigger cancels a load that is still running. The
 * result is shared through stateIn on an IO-dispatched scope, starting as Loading. Upstream work
 * stops five seconds after the last subscriber leaves.
 */
package veldador

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.meep.domain.common.state.Resource
import app.meep.domain.models.stop.Stop

import itinerary.StopRoutesLoader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import route.usecase.RouteUseCase

import zones2.ZoneResolver

/**
 * Orchestrates loading data for the Stop Timetable screen using domain entities.
 */
class VeldaDorViewModel(
    stop: Stop,
    private val companyZoneSource: ZoneResolver,
    private val routeSource: RouteUseCase,
    private val timetableSource: StopRoutesLoader,
) : ViewModel() {

    /**
     * The flow keeps no replay, so an emission made while nothing collects timetableState is lost.
     * A later subscriber still gets a fresh load from the onStart seed.
     */
    internal val trigger = MutableSharedFlow<Unit>()

    // Loads once on start and again on every trigger emission
    val timetableState: StateFlow<RouteListState> = trigger
        .onStart { emit(Unit) }
        .flatMapLatest {
            flow {
                // Each run emits Loading first, so a retry after an error shows loading again.
                emit(RouteListState.Loading)

                // Fetch Zone
                val zoneRes =
                    companyZoneSource.resolveZone(stop.companyZoneId.value)

                // Fetch Timetable
                val ttlRes =
                    routeSource.fetchRoute(stop.id, null)

                // The three calls run one after another in this coroutine. All three finish before
                // any result is checked, so a zone failure still waits for the other two.
                val routesRes = timetableSource.loadStopRoutes(stop.id)

                // Failures are reported in the order zone, route, stop routes. For example, a zone
                // Success plus a route Failure emits the route error even if stop routes also
                // failed. A Loading result at any level emits nothing further, so the state stays
                // Loading.
                when (zoneRes) {
                    is Resource.Loading -> Unit
                    is Resource.Success -> {
                        when (ttlRes) {
                            is Resource.Loading -> Unit
                            is Resource.Success -> {
                                when (routesRes) {
                                    is Resource.Loading -> Unit
                                    is Resource.Success -> {
                                        // The arguments are, in order: zone data, the route list
                                        // from the stop routes, and the route data.
                                        emit(
                                            RouteListState.Success(
                                                zoneRes.data,
                                                routesRes.data.routes,
                                                ttlRes.data
                                            )
                                        )
                                    }

                                    is Resource.Failure -> emit(RouteListState.Error(routesRes.error))
                                }

                            }

                            is Resource.Failure -> emit(RouteListState.Error(ttlRes.error))
                        }
                    }

                    is Resource.Failure -> emit(RouteListState.Error(zoneRes.error))
                }
            }
        }.stateIn(
            CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO),
            SharingStarted.WhileSubscribed(5000),
            RouteListState.Loading
        )

    /** Loads the timetable again (written from its caller, StopPatternsContent's error alert: its retry button). */
    fun retry() {
        // emit is a suspend call, so it is launched in viewModelScope, and a retry made after the
        // ViewModel is cleared does nothing.
        viewModelScope.launch { trigger.emit(Unit) }
    }
}
