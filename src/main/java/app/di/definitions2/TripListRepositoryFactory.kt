/*
 * Builds a TripListRepository from the same two sources the line-pattern repository factory uses,
 * resolving them from the scope on every invoke.
 */
package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DI factory for [app.meep.linepattern.TripListRepository]. */
internal object TripListRepositoryFactory : Function2<Scope, ParametersHolder, app.meep.linepattern.TripListRepository> {
    /**
     * Stop source comes first and line pattern source second.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): app.meep.linepattern.TripListRepository = app.meep.linepattern.TripListRepository(
        scope.get<sources.StopRemoteSource>(),
        scope.get<sources.LinePatternSource>()
    )
}
