package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import zonecard.flow.ZoneCardNameDependencies

/**
 * Builds ZoneCardNameDependencies from two scope lookups; parameters are never read.
 */
object LocationServiceFactory : Function2<Scope, ParametersHolder, ZoneCardNameDependencies> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ZoneCardNameDependencies = ZoneCardNameDependencies(
        scope.get(),
        scope.get(),
    )
}
