/*
 * Draws the plugs and position section for a charging point in the column scope passed to invoke.
 */
package selreno

import androidx.compose.foundation.layout.ColumnScope
import app.meep.domain.models.MeepResource
import androidx.compose.runtime.Composable

class ChargingPointSheetMiddle(private val resource: MeepResource.Item.Single.ElectricChargingPoint) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        scope.PlugsAndPosition(resource)
    }
}
