/*
 * Builds a DateRangeServiceAdapter whose delegate is the UserApi binding, so UserApi must fit that
 * constructor parameter's type.
 */
package app.di.definitions2

import app.data.remote.UserApi
import adapter.DateRangeServiceAdapter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleSourceDefinition : Function2<Scope, ParametersHolder, DateRangeServiceAdapter> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = DateRangeServiceAdapter(
        delegate = scope.get<UserApi>(),
    )
}
