/*
 * Koin definition that resolves CommonApi and wraps it in a new ZoneRepositoryImpl, which callers
 * see only as ZoneDataLoader.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import remote.api.CommonApi
import zones3.ZoneRepositoryImpl
import app.zone.ZoneDataLoader

internal object ServiceWrapperDefinition : Function2<Scope, ParametersHolder, ZoneDataLoader> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ZoneDataLoader = ZoneRepositoryImpl(scope.get<CommonApi>())
}
