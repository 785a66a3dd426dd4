package app.di.modules

import remote.api.TripManagerApi
import repository.impl.ReserveActionsRepositoryImpl
import Ul.a_2
import Xl.b_2

/**
 * ReserveActionsRepositoryImpl shares TripManagerApi with CompanyZoneRepositoryImpl; resolution
 * fails unless TripManagerApi is registered.
 */
object DefaultRepositoryDefinition : (b_2, a_2) -> ReserveActionsRepositoryImpl {
    override fun invoke(scope: b_2, params: a_2): ReserveActionsRepositoryImpl =
        ReserveActionsRepositoryImpl(scope.a<TripManagerApi>(null, null, TripManagerApi::class))
}
