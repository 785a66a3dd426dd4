/*
 * Wraps the scope in a new SuspendFetchAction, which delays the FetchActionResolver lookup until
 * the lambda runs.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SuspendActionFactory : Function2<Scope, ParametersHolder, suspend () -> String> {
    override fun invoke(scope: Scope, params: ParametersHolder): suspend () -> String =
        SuspendFetchAction(scope)
}
