/*
 * Creates a PromotionRepository backed by the CampaignApi. WrappedEmptyDefinition also asks the
 * scope for that API type.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import promotions2.PromotionRepository
import remote.api.CampaignApi

val SingleRepositoryDefinition: Function2<Scope, ParametersHolder, PromotionRepository> =
    { scope, params -> PromotionRepository(scope.get(CampaignApi::class)) }
