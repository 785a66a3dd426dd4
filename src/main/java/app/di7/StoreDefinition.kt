/*
 * Acts as a Koin definition that returns a new SignupOriginInterceptor on each call and never
 * reads the scope or parameters.
 */
package app.di7

import app.network2.SignupOriginInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StoreDefinition : Function2<Scope, ParametersHolder, SignupOriginInterceptor> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): SignupOriginInterceptor {
        return SignupOriginInterceptor()
    }
}
