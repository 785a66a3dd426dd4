/*
 * Shows the charging point sheet by calling ChargingPointSheet on the sheet modifier provider,
 * passing the resource, sheet state handler and menu navigation action.
 */
package selreno

import app.booking.SheetModifierProvider
import app.campaign.viewmodel.CoordinatesSelectedHandler
import app.meep.domain.models.MeepResource
import app.search.flow.NavigateMenuActionLambda
import androidx.compose.runtime.Composable

class ChargingPointSheetUpdater(
    private val sheetController: SheetModifierProvider,
    private val resource: MeepResource.Item.Single.ElectricChargingPoint,
    private val openSheetState: CoordinatesSelectedHandler,
    private val navigateMenuAction: NavigateMenuActionLambda
) {

    @Composable
    operator fun invoke(){
        sheetController.ChargingPointSheet(resource, openSheetState, navigateMenuAction)
    }
}
