/*
 * Assembles a UserDataRepository from four scope bindings: an access checker, the user session
 * store, a ferry ticket source and a ferry ticket sync, creating a new repository on each invoke.
 */
package app.di.definitions2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** DI factory for [app.data.repository2.UserDataRepository]. */
internal object UserDataRepositoryFactory : Function2<Scope, ParametersHolder, app.data.repository2.UserDataRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): app.data.repository2.UserDataRepository = app.data.repository2.UserDataRepository(
        scope.get<permissions.AccessChecker>(),
        scope.get<app.auth.UserSessionStore>(),
        scope.get<tickets.FerryTicketSource<List<app.meep.domain.models.notifications.NotificationInboxItem>>>(),
        scope.get<tickets.FerryTicketSync>()
    )
}
