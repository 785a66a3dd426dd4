package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import drarador.DraraDorHost
import paymententry.PaymentNavigationEntry

/**
 * Returns a new DraraDorHost on each call; scope and params are ignored.
 */
object ConfigFactory : Function2<Scope, ParametersHolder, PaymentNavigationEntry> {
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentNavigationEntry = DraraDorHost()
}
