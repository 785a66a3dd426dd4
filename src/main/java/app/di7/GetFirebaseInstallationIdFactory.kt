package app.di7

import contracts.SessionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Hands the whole scope to the installation-id lookup (SessionStore.getUserName); params are ignored.
 */
object GetFirebaseInstallationIdFactory : Function2<Scope, ParametersHolder, suspend () -> String> {
    override fun invoke(scope: Scope, params: ParametersHolder): suspend () -> String =
        { scope.get<SessionStore>().getUserName().orEmpty() }
}
