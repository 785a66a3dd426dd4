/*
 * Calls cancelTicketViewModel() on the scoped AppConfiguration each time the definition runs;
 * injected parameters are ignored.
 */
package app.di.definitions

import app.settings.AppConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CancelTicketViewModel: Function2<Scope, ParametersHolder, Any> = { scope: Scope, it: ParametersHolder ->
    scope.get<AppConfiguration>()
        .cancelTicketViewModel()
}
