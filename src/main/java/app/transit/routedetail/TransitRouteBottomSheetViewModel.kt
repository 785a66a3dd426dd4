/*
 * Drives the transit route bottom sheet: it tracks whether the user is logged in, and loads a
 * route with one line pattern for the current arguments. loadRouteDetails takes one of two paths.
 * With no pattern id, or when more patterns are requested, it loads the route's pattern list,
 * picks one pattern and fetches its trip data. Otherwise it combines the route with the given
 * pattern's trip data directly. Each path writes the shared state and emits LinePatternReady or
 * LoadingFailed, and stop realtime loading only starts once route loading has finished.
 */
package app.transit.routedetail

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.models.transit.RouteDetailArgs
import app.settings.AppConfiguration
import itinerary.StopDependencies
import itinerary.StopRoutesDependencies
import itinerary.StopRoutesLoader
import itinerary.StopTimesUseCase
import itinerary.TripDependencies
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.meep.login.UserPresenceProvider
import viewmodel.BaseViewModel
import zones2.ZoneResolver

class TransitRouteBottomSheetViewModel(
    internal var routeDetailArgs: RouteDetailArgs,
    userPresenceProvider: UserPresenceProvider,
    private val appConfiguration: AppConfiguration,
    private val tripDependencies: TripDependencies,
    private val stopDependencies: StopDependencies,
    private val zoneResolver: ZoneResolver,
    internal val stopTimesUseCase: StopTimesUseCase,
    internal val stopRoutesLoader: StopRoutesLoader,
    private val stopRoutesDependencies: StopRoutesDependencies,
) : BaseViewModel<TransitRouteBottomSheetState, LinePatternState>(
    TransitRouteBottomSheetState(selectedStopTimeInfo = routeDetailArgs.selectedStopTimeInfo)
) {
    private val mutableState = MutableStateFlow(SelectedStopRoutes(null, null))
    /**
     * Holds the running route-details collection so that the next load can cancel it.
     */
    private var routeDetailsJob: Job? = null
    val stateFlow = mutableState.asStateFlow()

    init {

        // distinctUntilChanged keeps repeated presence values from producing redundant state
        // copies.
        userPresenceProvider.observeUserPresence()
            .distinctUntilChanged()
            .onEach { isLogged ->
                updateState { state -> state.copy(isLogged = isLogged) }
            }
            .launchIn(viewModelScope)

        // Starts the first load with the constructor arguments; loadRouteDetail and
        // RouteDetailArgsCollector start later reloads.
        loadRouteDetails()
    }

    internal var stopRealtimeJob: Job? = null

    internal fun loadStopRealtime() {
        val refreshInterval = appConfiguration.timeoutMillis
        // The fallback stop id comes from linePattern, so nothing happens until route and pattern
        // loading has finished.
        if (!currentState.isLoadingRouteAndLinePatterns) {
            // Any earlier realtime job is cancelled so that only one runs. The stop is the
            // selected stop time's stop, or else the first stop of the loaded line pattern, and if
            // neither exists no job starts.
            stopRealtimeJob?.cancel()
            (routeDetailArgs.selectedStopTimeInfo?.stopId
                ?: currentState.linePattern?.stopRealtimeInfos?.firstOrNull()?.stop?.id)
                ?.let { id ->
                    stopRealtimeJob = viewModelScope.launch(
                        block = LoadSelectedStopTimeInfo(this, id, refreshInterval)
                    )
                }
        }
    }

    /**
     * Replaces the arguments, then reloads; the reload cancels the earlier collection.
     */
    internal fun loadRouteDetail(args: RouteDetailArgs) {
        routeDetailArgs = args
        loadRouteDetails()
    }

    internal fun loadRouteDetails() {
        // Cancelling first stops the older flow from writing stale route or pattern data over the
        // new load.
        routeDetailsJob?.cancel()
        // For example, a null or empty patternId takes this pattern-list path, while a non-empty
        // patternId with showMorePatterns false takes the direct path below.
        if (routeDetailArgs.patternId.isNullOrEmpty() || routeDetailArgs.showMorePatterns) {
            // combine emits whenever either source emits, once both have emitted; a non-Success
            // resource becomes null instead of failing the flow.
            routeDetailsJob = combine(
                stopRoutesDependencies(routeDetailArgs.routeId),
                stopDependencies(routeDetailArgs.routeId)
            ) { c, p ->
                (c as? Resource.Success)?.data to (p as? Resource.Success)?.data
            }.onEach { (route, loadedPatterns) ->
                val patterns = loadedPatterns ?: emptyList()
                // The route and pattern list are stored even when no pattern can be chosen below.
                updateState { state -> state.copy(route = route, patterns = patterns) }
                // The requested pattern is preferred; if the id is missing or not in the list, the
                // first pattern is used.
                val onePattern =
                    patterns.find { it.id == routeDetailArgs.patternId } ?: patterns.firstOrNull()
                // An empty pattern list ends this emission with LoadingFailed and leaves both
                // loading flags set.
                if (onePattern == null) {
                    emitCommand(LinePatternState.LoadingFailed)
                    return@onEach
                }

                onePattern.let {
                    // Only the first trip-data emission is taken, with no trip id, so later trip
                    // updates are not followed on this path.
                    val resource = tripDependencies(it.id, null, false).firstOrNull()
                    val linePattern = (resource as? Resource.Success)?.data
                    updateState { state ->
                        state.copy(
                            isLoadingRouteAndLinePatterns = false,
                            linePattern = linePattern,
                            lineItineraryName = linePattern?.name,
                            isLoadingStopTime = false,
                        )
                    }

                    // Ready needs both the route and the line pattern; if either is null,
                    // LoadingFailed is emitted.
                    emitCommand(
                        if (route != null && linePattern != null) LinePatternState.LinePatternReady(
                            route,
                            linePattern
                        )
                        else LinePatternState.LoadingFailed
                    )
                }
            }.launchIn(ioCoroutineScope)

        } else {
            // Direct path: the else branch guarantees a non-empty patternId, so the !! holds, and
            // the selected trip id, if any, is passed along with it.
            routeDetailsJob = combine(
                stopRoutesDependencies(routeDetailArgs.routeId),
                tripDependencies(
                    routeDetailArgs.patternId!!,
                    routeDetailArgs.selectedStopTimeInfo?.tripId,
                    false
                )
            ) { a, i ->
                val stopRoutes = (a as? Resource.Success)?.data
                val linePattern = (i as? Resource.Success)?.data

                stopRoutes to linePattern
            }.onEach { (route, linePattern) ->
                updateState { state ->
                    state.copy(
                        route = route,
                        isLoadingRouteAndLinePatterns = false,
                        linePattern = linePattern,
                        lineItineraryName = linePattern?.name,
                    )
                }

                // isLoadingRouteAndLinePatterns is already false here, so loadStopRealtime passes
                // its gate; it only runs when a route has loaded.
                if (route != null) {
                    val companyZone =
                        (zoneResolver.resolveZone(route.companyZone.id.value) as? Resource.Success)?.data
                    loadStopRealtime()
                }

                emitCommand(
                    if (route != null && linePattern != null) LinePatternState.LinePatternReady(route, linePattern)
                    else LinePatternState.LoadingFailed
                )

            }.launchIn(ioCoroutineScope)


        }
    }

}
