/*
 * Koin definition that takes the unqualified Retrofit from the scope and returns a generated
 * BookingApi service, typed as Any.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import remote.api.BookingApi

internal object MapperDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any = scope
        .get<Retrofit>()
        .create(BookingApi::class.java)
}
