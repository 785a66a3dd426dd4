package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.zonecard2.ZoneCardPurchaser

/**
 * Builds ZoneCardPurchaser from two type-inferred scope lookups; parameters are never read.
 */
object SessionServiceFactory : Function2<Scope, ParametersHolder, ZoneCardPurchaser> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ZoneCardPurchaser = ZoneCardPurchaser(
        scope.get(),
        scope.get(),
    )
}
