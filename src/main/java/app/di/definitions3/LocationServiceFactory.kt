package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import zonecard.flow.ZoneCardNameDependencies

/**
 * Builds ZoneCardNameDependencies from two scope lookups; p2 is never read.
 */
object LocationServiceFactory : Function2<Scope, ParametersHolder, ZoneCardNameDependencies> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ZoneCardNameDependencies = ZoneCardNameDependencies(
        p1.get(),
        p1.get(),
    )
}
