/*
 * Builds CompanyZoneFetcher from three scope lookups, each typed by its constructor position and
 * resolved in argument order; parameters are never read.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import transit.filter.CompanyZoneFetcher

object BookingServiceFactory : Function2<Scope, ParametersHolder, CompanyZoneFetcher> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CompanyZoneFetcher = CompanyZoneFetcher(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
