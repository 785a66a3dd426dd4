package selreno

import sheetscope.SheetContentScope
import app.meep.domain.models.MeepResource
import app.meep.domain.models.promotions.Promotion
import androidx.compose.runtime.Composable

/**
 * Renders the charging point card with a promotion fixed at construction; a null promotion is
 * passed through unchanged.
 */
class ChargingPointPromotionContent(
    private val scope: SheetContentScope, 
    private val resource: MeepResource.Item.Single.ElectricChargingPoint, 
    private val promotion: Promotion?
) {
    @Composable
    operator fun invoke(){
        ChargingPointCard(scope, resource, promotion)
    }
}
