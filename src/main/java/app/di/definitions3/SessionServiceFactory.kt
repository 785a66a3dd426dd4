package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.meep.zonecard2.ZoneCardPurchaser

/**
 * Builds ZoneCardPurchaser from two type-inferred scope lookups; p2 is never read.
 */
object SessionServiceFactory : Function2<Scope, ParametersHolder, ZoneCardPurchaser> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): ZoneCardPurchaser = ZoneCardPurchaser(
        p1.get(),
        p1.get(),
    )
}
