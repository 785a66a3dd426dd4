package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import remote.api.CommonApi
import zones3.ZoneRepositoryImpl

/**
 * ZoneRepositoryImpl receives whichever CommonApi the scope resolves, normally the one
 * FeatureDefinition creates.
 */
internal object ServiceWrapperDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = ZoneRepositoryImpl(scope.get<CommonApi>())
}
