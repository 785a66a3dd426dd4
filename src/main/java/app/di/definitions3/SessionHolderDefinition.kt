/*
 * Builds a SessionHolder around the TravelCardDataSource resolved from the calling scope, ignoring
 * any parameters passed to the definition.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.holders2.SessionHolder
import paymentcards.source.TravelCardDataSource

class SessionHolderDefinition : Function2<Scope, ParametersHolder, SessionHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SessionHolder {
        return SessionHolder(
            scope.get<TravelCardDataSource>()
        )
    }
}
