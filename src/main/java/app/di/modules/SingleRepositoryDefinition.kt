package app.di.modules

import Ul.ParametersHolder
import Xl.Scope
import m8.PromotionRepository
import remote.api.CampaignApi

/**
 * Promotion repository built over CampaignApi, the same api WrappedEmptyDefinition uses.
 */
val SingleRepositoryDefinition: Function2<Scope, ParametersHolder, PromotionRepository> =
    { scope, params -> PromotionRepository(scope.a(null, null, CampaignApi::class)) }
