package app.di.definitions2

import app.home.HomeDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DI factory for [HomeDataSource]; it needs nothing from the scope. */
internal object HomeDataSourceFactory : Function2<Scope, ParametersHolder, HomeDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeDataSource = HomeDataSource()
}
