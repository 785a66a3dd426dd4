/*
 * Builds a GamificationOptionsLoader from the Koin scope: the enabled flag comes from the
 * definition named "ShowGamification", while the zone fetcher and zone-id source are resolved by
 * type alone.
 */
package app.di.definitions2

import app.reserve.GamificationOptionsLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GamificationFactory : Function2<Scope, ParametersHolder, GamificationOptionsLoader> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): GamificationOptionsLoader {
        return GamificationOptionsLoader(
            enabled = scope.get(qualifier = named("ShowGamification")),
            zoneFetcher = scope.get(),
            zoneIdSource = scope.get(),
        )
    }
}
