/*
 * Koin definition that builds a ParkingViewModel from a resource service and three promotion
 * dependencies resolved in the scope, with Unit passed as handle. A missing registration makes
 * scope.get throw when the view model is requested.
 */
package app.viewmodel2

import app.di3.ServiceHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import parking3.ParkingViewModel
import promotions3.GetPromotionsUseCase
import promotions3.PromotionsFlowHolder
import promotions3.PromotionsSyncHolder

internal object ViewModelFactoryReserve : Function2<Scope, ParametersHolder, ParkingViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ParkingViewModel =
        ParkingViewModel(
            handle = Unit,
            resourceService = scope.get<ServiceHolder>(),
            getPromotionsUseCase = scope.get<GetPromotionsUseCase>(),
            promotionsFlowHolder = scope.get<PromotionsFlowHolder>(),
            promotionsSyncHolder = scope.get<PromotionsSyncHolder>()
        )
}
