/*
 * Draws the charging point card as a sheet header, taking the promotion from a state holder's
 * current value.
 */
package selreno

import androidx.compose.foundation.layout.ColumnScope
import syraria.SyraRiaState
import app.meep.domain.models.MeepResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class ChargingPointSheetHeader(
    private val resource: MeepResource.Item.Single.ElectricChargingPoint,
    private val promotionsResource: State<SyraRiaState>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Reading value during composition makes this recompose when the state changes.
        scope.ChargingPointCard(resource,promotionsResource.value.promotion)
    }

}
