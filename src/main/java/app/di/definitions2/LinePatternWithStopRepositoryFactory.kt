/*
 * Assembles a LinePatternWithStopRepository from the scope's StopRemoteSource and
 * LinePatternSource, constructing a new repository on each invoke.
 */
package app.di.definitions2

import app.meep.linepattern.LinePatternWithStopRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DI factory for [LinePatternWithStopRepository]. */
internal object LinePatternWithStopRepositoryFactory : Function2<Scope, ParametersHolder, LinePatternWithStopRepository> {
    /**
     * Constructor order is stop source first, line pattern source second; both must be bound.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LinePatternWithStopRepository = LinePatternWithStopRepository(
        scope.get<sources.StopRemoteSource>(),
        scope.get<sources.LinePatternSource>()
    )
}
