package app.campaign.viewmodel

import androidx.compose.runtime.MutableState
import app.booking.MapSheetController
import app.markers.MarkerSelection
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.MeepResource
import app.meep.domain.models.coordinate.Coordinate
import app.tracking.events.MapClickEvent
import app.tracking.events.Tracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import map.MapMarker
import map.MapMovingMarker

/** A marker of the home map tapped: tracked, then selected (its card shows); the sheet goes down to show it. */
class MarkerClickHandler(
    private val routeController: MapSheetController,
    private val navigator: Tracker,
    private val mapActions: HomeController,
    private val selectionState: MutableState<MarkerSelection>,
    private val alertState: MutableState<DetailState>,
    private val selectorState: MutableState<HomeMapSelectorState>,
    private val scope: CoroutineScope,
) : (MapMarker) -> Unit {
    override fun invoke(marker: MapMarker) {
        (marker.source as? MeepResource)?.let {
            val id = (it as? MeepResource.Item.Single)?.id ?: ""
            navigator.trackEvent(app.tracking.events.MapMarker(it.companyZone.id.value, id, it.transportMode.name))
        }
        alertState.value = DetailState()
        selectorState.value = HomeMapSelectorState()
        mapActions.selectItem(marker)
        scope.launch { routeController.collapse() }
    }
}

/** The map tapped away from its markers: the selection and any detail close. */
class MapClickHandler(
    private val routeController: MapSheetController,
    private val navigator: Tracker,
    private val mapActions: HomeController,
    private val selectionState: MutableState<MarkerSelection>,
    private val alertState: MutableState<DetailState>,
    private val selectorState: MutableState<HomeMapSelectorState>,
) : (Coordinate) -> Unit {
    override fun invoke(coordinate: Coordinate) {
        navigator.trackEvent(MapClickEvent)
        alertState.value = DetailState()
        if (selectionState.value.selectedMarker != null) {
            mapActions.selectItem(null)
        }
    }
}

/** The map's loading flag as the map reports it. */
class LoadingStateUpdater(private val loading: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        loading.value = isLoading
    }
}

/** A realtime vehicle tapped: its detail shows in place of a selected marker. */
class TelroVikClickHandler(
    private val routeController: MapSheetController,
    private val navigator: Tracker,
    private val mapActions: HomeController,
    private val selectorState: MutableState<HomeMapSelectorState>,
    private val selectionState: MutableState<MarkerSelection>,
    private val alertState: MutableState<DetailState>,
    private val scope: CoroutineScope,
) : (MapMovingMarker) -> Unit {
    override fun invoke(marker: MapMovingMarker) {
        navigator.trackEvent(MapClickEvent)
        if (selectionState.value.selectedMarker != null) {
            mapActions.selectItem(null)
        }
        alertState.value = DetailState(marker.source)
    }
}

/** The layers button: the map shows every kind of resource again (the mode filter is cleared). */
class LayersButtonHandler(private val mapActions: HomeController) : () -> Unit {
    override fun invoke() = mapActions.updateState { it.copy(selectedFilter = null) }
}

/** The sheet's toggle button: opens the sheet when it is down, puts it down when it is open. */
class SheetExpandedHandler(private val sheetExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        sheetExpanded.value = !sheetExpanded.value
    }
}

/** Tracks a click on the map's buttons. */
class MapButtonTracker(private val navigator: Tracker) : () -> Unit {
    override fun invoke() = navigator.trackEvent(MapClickEvent)
}

/** The selected marker's card action: a stop opens its timetable (the resource handed over as the timetable link does). */
class MarkerDetailActions(
    private val navigator: NavigationHandler,
    private val savedState: NavStateViewModel,
) : (MeepResource.Item) -> Unit {
    override fun invoke(resource: MeepResource.Item) {
        if (resource is MeepResource.Item.Single.Transit) {
            savedState.entries["resourceItem"] = resource
            navigator.navigate(NavRoute.ScreenRoute.veldaDor)
        }
    }
}
