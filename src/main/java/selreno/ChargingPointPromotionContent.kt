/*
 * Draws the charging point card inside a fixed column scope, passing along a promotion that may be
 * null.
 */
package selreno

import androidx.compose.foundation.layout.ColumnScope
import app.meep.domain.models.MeepResource
import app.meep.domain.models.promotions.Promotion
import androidx.compose.runtime.Composable

class ChargingPointPromotionContent(
    private val scope: ColumnScope, 
    private val resource: MeepResource.Item.Single.ElectricChargingPoint, 
    private val promotion: Promotion?
) {
    @Composable
    operator fun invoke(){
        // A null promotion is passed to ChargingPointCard unchanged.
        scope.ChargingPointCard(resource, promotion)
    }
}
