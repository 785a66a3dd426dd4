/*
 * Builds a ReserveChangeChannel with no constructor arguments; nothing is looked up in the scope
 * and passed parameters are ignored.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.reserve.tickets.ReserveChangeChannel

class ReserveChangeChannelDefinition : Function2<Scope, ParametersHolder, ReserveChangeChannel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReserveChangeChannel {
        return ReserveChangeChannel()
    }
}
