/*
 * Builds a CompanyZoneRepositoryImpl around the TripManagerApi resolved from the Koin scope,
 * ignoring any params.
 */
package app.di.modules

import remote.api.TripManagerApi
import repository.impl.CompanyZoneRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AlternateRepositoryDefinition : (Scope, ParametersHolder) -> CompanyZoneRepositoryImpl {
    /**
     * Shares the TripManagerApi type with DefaultRepositoryDefinition's output.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CompanyZoneRepositoryImpl =
        CompanyZoneRepositoryImpl(scope.get<TripManagerApi>())
}
