package app.di.definitions2

import promotions2.PromotionsRepository
import repository.ZoneRepository
import promotions2.SuspendItemSource
import promotions2.SuspendSearchService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import org.koin.core.scope.Scope

object PromotionsFeatureModule : Function2<Scope, ParametersHolder, PromotionsRepository> {
  override fun invoke(p1: Scope, p2: ParametersHolder): PromotionsRepository {
    return PromotionsRepository(
      p1.get<Boolean>(qualifier("HasPromotionsFeature")),
      p1.get<ZoneRepository>(),
      p1.get<SuspendItemSource>(),
      p1.get<SuspendSearchService>()
    )
  }
}
