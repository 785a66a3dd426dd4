/*
 * Builds a FlightDelegate around a delegate that is resolved from the scope by the constructor
 * parameter's declared type.
 */
package app.di.definitions2

import app.delegate.FlightDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleGatewayDefinition : Function2<Scope, ParametersHolder, FlightDelegate> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = FlightDelegate(
        delegate = scope.get(),
    )
}
