/*
 * Draws the home map's overlays from state held by the caller: the active mode filter chip, the
 * selected marker's card with its close button, and the centre-picking pin. Each reads its
 * MutableState or flag and returns early when there is nothing to show. Taps go to HomeController,
 * which owns the filter and the selection, or to MarkerDetailActions.
 */
package app.campaign.viewmodel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.MapSheetController
import app.mapstate.MapViewState
import app.markers.MarkerSelection
import app.meep.R
import app.meep.domain.models.MeepResource
import app.meep.domain.models.companyZone.TransportType
import app.theme.LocalAppSpacing
import app.tracking.events.Tracker
import app.ui.BodyText
import app.ui.TitleText
import app.zoom.ZoomController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.AppCard

/** The map's top bar while nothing is selected: the sheet's mode filter, when one is set, with a tap to clear it. */
@Composable
fun MapTopBar(
    showTransit: Boolean,
    filterSelection: MutableState<Any?>,
    navigator: Tracker,
    pendingFilter: MutableState<TransportFilterState>,
    scope: CoroutineScope,
    routeController: MapSheetController,
    mapActions: HomeController,
    selectorState: MutableState<HomeMapSelectorState>,
) {
    // Nothing is drawn unless the held selection is a TransportType; null or any other type
    // returns at once, before showTransit is checked.
    val filter = filterSelection.value as? TransportType ?: return
    if (!showTransit) return
    Row(Modifier.fillMaxWidth().padding(top = 72.dp, end = LocalAppSpacing.current.s), horizontalArrangement = Arrangement.End) {
        // A tap clears both the pending filter state and the view model's selected filter, so the
        // chip and the map's filtering go away together.
        AppCard(elevation = 6, onClick = {
            pendingFilter.value = TransportFilterState()
            mapActions.updateState { it.copy(selectedFilter = null) }
        }) {
            Row(Modifier.padding(LocalAppSpacing.current.s), verticalAlignment = Alignment.CenterVertically) {
                BodyText(text = filter.name)
                Icon(Icons.Default.Close, contentDescription = stringResource(R.string.close))
            }
        }
    }
}

/** The selected marker's card: its resource's name; a stop's card opens its timetable. */
@Composable
fun SelectedMarkerHeader(
    navigator: Tracker,
    filterAction: MarkerDetailActions,
    selectionState: MutableState<MarkerSelection>,
) {
    // Draws only when the selected marker's source is a MeepResource.Item.
    val resource = selectionState.value.selectedMarker?.source as? MeepResource.Item ?: return
    // A group joins its members' names with ", ", so members "A" and "B" show "A, B"; other single
    // items show their company zone's name.
    val name = when (resource) {
        is MeepResource.Item.Single.Transit -> resource.name
        is MeepResource.Item.Group -> resource.resources.joinToString { it.name }
        else -> resource.companyZone.name
    }
    // The tap goes to MarkerDetailActions, which navigates only for transit stops, so a tap on any
    // other card does nothing.
    AppCard(modifier = Modifier.padding(LocalAppSpacing.current.s), elevation = 6, onClick = { filterAction(resource) }) {
        Row(Modifier.padding(LocalAppSpacing.current.s), verticalAlignment = Alignment.CenterVertically) {
            TitleText(text = name)
            if (resource is MeepResource.Item.Single.Transit) {
                BodyText(text = stringResource(R.string.text_2131953273), modifier = Modifier.padding(start = LocalAppSpacing.current.s))
            }
        }
    }
}

/** Closes the selected marker's card; the sheet comes back down to its peek. */
@Composable
fun SelectionCloseButton(scope: CoroutineScope, routeController: MapSheetController, mapActions: HomeController) {
    // One tap clears the selection and collapses the sheet; the collapse runs in the given scope,
    // not in this button's own.
    IconButton(onClick = {
        mapActions.selectItem(null)
        scope.launch { routeController.collapse() }
    }) {
        Icon(Icons.Default.Close, contentDescription = stringResource(R.string.close))
    }
}

/** The map's centre selector: while a position is picked, a pin at the centre; tapping it picks the map's centre. */
@Composable
fun HomeMapSelector(
    selector: HomeMapSelectorState,
    mapActions: HomeController,
    zoomController: ZoomController,
    navigator: Tracker,
    selectorState: MutableState<HomeMapSelectorState>,
    mapState: MutableState<MapViewState>,
    filterSelection: MutableState<Any?>,
) {
    if (!selector.isSelecting) return
    // A tap leaves selection mode and hands the centre of the current map bounds to
    // onCoordinateSelected. The centre is read from the bounds flow's value at tap time.
    IconButton(onClick = {
        selectorState.value = HomeMapSelectorState()
        mapActions.onCoordinateSelected(mapActions.boundsStateFlow.value.bounds.center)
    }) {
        Icon(Icons.Default.LocationOn, contentDescription = null)
    }
}
