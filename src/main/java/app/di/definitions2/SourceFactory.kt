package app.di.definitions2

import app.source.Source
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DI factory for [Source]; it needs nothing from the scope. */
internal object SourceFactory : Function2<Scope, ParametersHolder, Source> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Source = Source()
}
