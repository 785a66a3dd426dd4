/*
 * Draws the plugs and position section in a column scope fixed at construction, not passed at call
 * time.
 */
package selreno

import androidx.compose.foundation.layout.ColumnScope
import app.meep.domain.models.MeepResource
import androidx.compose.runtime.Composable

class ChargingPointSheetRefresher(
    private val scope: ColumnScope,
    private val resource: MeepResource.Item.Single.ElectricChargingPoint
) {
    @Composable
    operator fun invoke() {
        scope.PlugsAndPosition(resource)
    }
}
