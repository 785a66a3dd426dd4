/*
 * Composable that picks the item for the sheet and passes it to showSingleItem, together with the
 * stops and the callbacks. It also passes the shared alerts loading flag, SetGlobalFlagAction's
 * shared instance and a ToggleFilterAction bound to the controller.
 */
package app.stops.ui

import welvivex.AlertsController
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.booking.SheetModifierProvider
import app.meep.domain.models.MeepResource
import favourites.nav.OpenRouteLambda
import favourites.nav.OpenSearchLambda
import favourites.nav.OpenTimetableLambda
import favourites.nav.RouteDetailArgsSink
import favourites.nav.SetSearchOriginLambda
import favourites.nav.SetTimetableStopLambda
import features.Feature
import features.containsFeature
import map.MapState

@Composable
internal fun DynamicallySizedSheetContent(
    scope: SheetModifierProvider,
    item: MeepResource.Item?,
    stops: List<Feature>,
    onStopSelected: OpenTimetableLambda,
    onMapTap: OpenRouteLambda,
    onRouteChange: SetSearchOriginLambda,
    onAlertClick: OpenSearchLambda,
    onNavigate: SetTimetableStopLambda,
    onDismiss: RouteDetailArgsSink,
    stateHolder: MutableState<MapState>,
    controller: AlertsController,
) {
    // An explicit item wins; otherwise the first map marker's source is used if it is a
    // MeepResource.Item, and the result is null when there is no marker.
    val resolved = item ?: stateHolder.value.markers.firstOrNull()?.source as? MeepResource.Item

    // Arguments are positional, so their order must match showSingleItem's parameter list.
    showSingleItem(
        scope,
        resolved,
        stops,
        AlertsController.loadingFlag.value,
        containsFeature(stops, Feature.ZoneFeature.TelroVik),
        SetGlobalFlagAction.instance,
        ToggleFilterAction(controller),
        onStopSelected,
        onMapTap,
        onRouteChange,
        onAlertClick,
        onNavigate,
        onDismiss,
    )
}
