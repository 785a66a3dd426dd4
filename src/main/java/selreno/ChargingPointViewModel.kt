package selreno

import promotions3.GetPromotionsUseCase
import promotions3.PromotionsFlowHolder
import promotions3.PromotionsSyncHolder
import app.di3.ServiceHolder
import syraria.SyraRiaViewModel

/**
 * Adds nothing to SyraRiaViewModel. Every dependency is passed straight to the base
 * class, which supplies state and update used by the sheet. The Unit type arguments mean this
 * sheet uses no extra data for either of them.
 */
class ChargingPointViewModel(
    handle: Unit,
    serviceHolder: ServiceHolder,
    getPromotionsUseCase: GetPromotionsUseCase,
    promotionsFlowHolder: PromotionsFlowHolder,
    promotionsSyncHolder: PromotionsSyncHolder,
) : SyraRiaViewModel<Unit, Unit>(
        initialState = handle,
        estimationRepository = serviceHolder,
        promotionRepository = getPromotionsUseCase,
        promotionUseCase = promotionsFlowHolder,
        promotionSelector = promotionsSyncHolder,
    )
