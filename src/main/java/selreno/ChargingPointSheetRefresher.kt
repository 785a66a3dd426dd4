package selreno

import sheetscope.SheetContentScope
import app.meep.domain.models.MeepResource
import androidx.compose.runtime.Composable

/**
 * Redraws only the plugs and position section within a fixed sheet scope.
 */
class ChargingPointSheetRefresher(
    private val scope: SheetContentScope,
    private val resource: MeepResource.Item.Single.ElectricChargingPoint
) {
    @Composable
    operator fun invoke() {
        PlugsAndPosition(scope,resource)
    }
}
