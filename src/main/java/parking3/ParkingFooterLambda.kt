/*
 * Renders the parking sheet's footer panel inside a ColumnScope and adds an open-app action only
 * when the parking's company zone has app info. When that action is clicked, it first tracks an
 * OpenApp event with the zone id. It then builds a launch action and passes it to onInfoClick.
 */
package parking3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.meep.domain.models.MeepResource.Item.Single
import app.booking.ActionButtonModel.OpenAppAction
import booking.renderPanel
import app.bottomnav.StoreContextLambda
import launcher.CompanyZoneMapper
import navigation.Navigator
import navigation.OpenApp
import app.search.flow.NavigateMenuActionLambda
import app.booking.BottomSheetState

class ParkingFooterLambda(
    private val parking: Single.Parking,
    private val scope: StoreContextLambda,
    private val sheetState: BottomSheetState,
    private val navigator: Navigator,
    private val companyZoneMapper: CompanyZoneMapper,
    private val onInfoClick: NavigateMenuActionLambda
) {
    @Composable
    operator fun ColumnScope.invoke() {
        val action = if (parking.companyZone.hasAppInfo) OpenAppAction {
            val companyZone = parking.companyZone
            navigator.trackEvent(OpenApp(companyZone.id))
            // If createLaunchAction returns null, the let block is skipped. The click then still
            // records the tracking event but triggers no navigation.
            companyZoneMapper.createLaunchAction(companyZone, null)
                ?.let { onInfoClick(it) }

        }
        else null

        renderPanel(
            scope = scope,
            sheetState = sheetState,
            position = parking.position,
            action = action
        )
    }
}
