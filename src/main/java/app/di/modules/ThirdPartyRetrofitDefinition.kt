/*
 * Koin definition that resolves the Retrofit qualified as ThirdPartyRetrofitClient, not the
 * unqualified one, and returns a generated ThirdPartyApi service, typed as Any.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import remote.api.ThirdPartyApi

internal object ThirdPartyRetrofitDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = scope
        .get<Retrofit>(named("ThirdPartyRetrofitClient"))
        .create(ThirdPartyApi::class.java)
}
