/*
 * Koin definition that takes the unqualified Retrofit from the scope and returns a generated
 * CommonApi service, typed as Any.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import remote.api.CommonApi

internal object FeatureDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = scope
        .get<Retrofit>()
        .create(CommonApi::class.java)
}
