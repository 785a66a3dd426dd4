/*
 * Koin definition that builds a PromotionsRepository from a feature flag and three scope lookups,
 * passed positionally.
 */
package app.di.definitions2

import promotions2.PromotionsRepository
import repository.ZoneRepository
import promotions2.SuspendItemSource
import promotions2.SuspendSearchService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import org.koin.core.scope.Scope

object PromotionsFeatureModule : Function2<Scope, ParametersHolder, PromotionsRepository> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): PromotionsRepository {
    // The Boolean needs the HasPromotionsFeature qualifier because other Boolean values, such as
    // ShowZoneCardProducts, are registered under the same type.
    return PromotionsRepository(
      scope.get<Boolean>(qualifier("HasPromotionsFeature")),
      scope.get<ZoneRepository>(),
      scope.get<SuspendItemSource>(),
      scope.get<SuspendSearchService>()
    )
  }
}
