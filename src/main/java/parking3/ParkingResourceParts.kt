package parking3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.booking.ActionButtonModel
import app.booking.CoordinateSheet
import app.bottomnav.StoreContextLambda
import app.campaign.viewmodel.CoordinatesSelectedHandler
import app.launcher.ThirdPartyAppLauncher
import app.meep.domain.models.MeepResource.Item.Single
import app.search.flow.NavigateMenuActionLambda
import app.tracking.events.OpenApp
import app.tracking.events.Tracker
import syraria.SyraRiaState

/**
 * The parking sheet's header as ParkingDetailSheet names it (written from that caller): ParkingHeaderLambda's
 * card (name, hourly and daily price, open/full status, the zone's promotion) over the sheet view model's state.
 */
@Composable
fun ParkingResourceHeader(modifier: Modifier, parking: Single.Parking, statuses: SyraRiaState) {
    val state = rememberUpdatedState(statuses)
    Column(modifier) { ParkingHeaderLambda(parking, state).run { invoke() } }
}

/**
 * The parking sheet's footer as ParkingDetailSheet names it (written from that caller, as ParkingFooterLambda
 * does it): the operator's app when its zone names one (tracked, then launched), and the way to the parking.
 */
@Composable
fun ColumnScope.ParkingResourceFooter(
    modifier: Modifier,
    parking: Single.Parking,
    sheetState: CoordinatesSelectedHandler,
    flags: NavigateMenuActionLambda,
    tracker: Tracker,
    thirdPartyAppLauncher: ThirdPartyAppLauncher,
    onInfoClick: StoreContextLambda,
) {
    val launchAction = thirdPartyAppLauncher.createLaunchAction(parking.companyZone, null)
    CoordinateSheet.renderPanel(
        modifier = modifier,
        actionButton = launchAction?.let { action ->
            ActionButtonModel.OpenApp {
                tracker.trackEvent(OpenApp(0, parking.companyZone.id, parking.transportMode))
                onInfoClick(action)
            }
        },
        coordinate = parking.position,
        onCoordinateClick = sheetState,
        navigateToSignIn = flags,
    )
}
