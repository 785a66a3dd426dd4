/*
 * Specializes SyraRiaViewModel with Unit for both type parameters and passes every constructor
 * argument through unchanged, adding no members of its own. ServiceHolder is imported under the
 * alias ResourceService for the parameter type.
 */
package parking3

import promotions3.GetPromotionsUseCase
import promotions3.PromotionsFlowHolder
import promotions3.PromotionsSyncHolder
import syraria.SyraRiaViewModel
import app.di3.ServiceHolder as ResourceService

class ParkingViewModel(
    handle: Unit,
    resourceService: ResourceService,
    getPromotionsUseCase: GetPromotionsUseCase,
    promotionsFlowHolder: PromotionsFlowHolder,
    promotionsSyncHolder: PromotionsSyncHolder
) : SyraRiaViewModel<Unit, Unit>(
    handle,
    resourceService,
    getPromotionsUseCase,
    promotionsFlowHolder,
    promotionsSyncHolder
)
