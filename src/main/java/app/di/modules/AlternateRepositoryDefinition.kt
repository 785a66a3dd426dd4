package app.di.modules

import remote.api.TripManagerApi
import repository.impl.CompanyZoneRepositoryImpl
import Ul.a_2
import Xl.b_2

/**
 * CompanyZoneRepositoryImpl also depends on TripManagerApi, the same API
 * ReserveActionsRepositoryImpl uses.
 */
object AlternateRepositoryDefinition : (b_2, a_2) -> CompanyZoneRepositoryImpl {
    override fun invoke(scope: b_2, params: a_2): CompanyZoneRepositoryImpl =
        CompanyZoneRepositoryImpl(scope.a<TripManagerApi>(null, null, TripManagerApi::class))
}
