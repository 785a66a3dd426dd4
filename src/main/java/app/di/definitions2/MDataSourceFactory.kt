package app.di.definitions2

import app.storage.MDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DI factory for [MDataSource]; it needs nothing from the scope. */
internal object MDataSourceFactory : Function2<Scope, ParametersHolder, MDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MDataSource = MDataSource()
}
