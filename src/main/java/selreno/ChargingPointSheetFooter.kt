/*
 * Draws the resource sheet footer for a charging point, anchored at the point's position, with the
 * sheet state handler and menu navigation action wired in.
 */
package selreno

import sheet.ResourceSheetFooter
import app.campaign.viewmodel.CoordinatesSelectedHandler
import androidx.compose.foundation.layout.ColumnScope
import app.meep.domain.models.MeepResource
import app.search.flow.NavigateMenuActionLambda
import androidx.compose.runtime.Composable

class ChargingPointSheetFooter(
    private val resource: MeepResource.Item.Single.ElectricChargingPoint,
    private val openSheetState: CoordinatesSelectedHandler,
    private val navigateMenuAction: NavigateMenuActionLambda
) {
    @Composable
    operator fun invoke(c: ColumnScope) {
        // Only the resource's position is read here; the handler and the navigation action are
        // passed through as given.
        ResourceSheetFooter(
            coordinate = resource.position,
            sheetState = openSheetState,
            navigateMenuAction = navigateMenuAction
        )
    }
}
