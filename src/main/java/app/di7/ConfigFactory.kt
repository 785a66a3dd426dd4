package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import drarador.DraraDorHost

/**
 * Returns a new DraraDorHost on each call; scope and params are ignored.
 */
object ConfigFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = DraraDorHost()
}
