/*
 * Creates a CompanyZoneFilter from the scope's repository and a zone id value registered under a
 * string qualifier.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.qualifier
import org.koin.core.scope.Scope
import app.zone.sync.CompanyZoneFilter

val companyListFactory = CompanyListFactory()

class CompanyListFactory : Function2<Scope, ParametersHolder, CompanyZoneFilter> {
    // Without the qualifier, Koin would look up the unnamed definition of that type instead of the
    // one named "OnDemandOnboardingCompanies".
    override fun invoke(scope: Scope, parameters: ParametersHolder): CompanyZoneFilter =
        CompanyZoneFilter(
            repository = scope.get(),
            zoneIds = scope.get(qualifier = qualifier("OnDemandOnboardingCompanies")),
        )
}
