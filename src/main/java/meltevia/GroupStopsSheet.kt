package meltevia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.booking.FooterContent
import app.booking.SheetModifierProvider
import app.meep.domain.models.MeepResource
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.transit.RouteDetailArgs
import features.Feature
import selvoro.StopDepartures
import sheet.ResourceSheetFooter

/**
 * The home map's sheet of a group of stops (written from its caller, app.campaign.viewmodel.SelreNoContent): each stop
 * of the group with its next departures, then the "view on map" footer for the group's position.
 */
@Composable
fun SheetModifierProvider.AlertsScreen(
    resourcesGroup: MeepResource.Item.Group,
    appFeatures: List<Feature>,
    shouldValidUserRequestLibraryAccess: Boolean?,
    gamificationOptionsContinuation: (String) -> Unit,
    navigateToRoute: () -> Unit,
    navigateToAction: () -> Unit,
    itineraryViewModel: (Coordinate) -> Unit,
    navigateMenuAction: () -> Unit,
    routeDetailSelected: (RouteDetailArgs) -> Unit,
) {
    Column(Modifier.verticalScroll(rememberScrollState())) {
        resourcesGroup.resources.forEach { stop -> StopDepartures(stop.id, stop.companyZone.id, stop.name) }
    }
    FooterContent { ResourceSheetFooter(resourcesGroup.position, itineraryViewModel, navigateMenuAction) }
}
