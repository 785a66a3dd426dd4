/*
 * Builds a ZoneCardProductRepositoryImpl from the ZoneCardProductApi binding and from the Boolean
 * registered under the "ShowZoneCardProducts" qualifier, which it receives as shouldCache.
 */
package app.di.definitions2

import app.payment.ZoneCardProductApi
import repository3.ZoneCardProductRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ZoneCardFlagDefinition : Function2<Scope, ParametersHolder, ZoneCardProductRepositoryImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ZoneCardProductRepositoryImpl(
        remoteSource = scope.get<ZoneCardProductApi>(),
        shouldCache = scope.get<Boolean>(named("ShowZoneCardProducts")),
    )
}
