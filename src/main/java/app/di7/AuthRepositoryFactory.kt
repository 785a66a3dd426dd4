/*
 * Builds a new DeepLinkNavigator on every call, ignoring both the scope and the parameters.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.deeplink.DeepLinkNavigator

object AuthRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return DeepLinkNavigator()
    }
}
