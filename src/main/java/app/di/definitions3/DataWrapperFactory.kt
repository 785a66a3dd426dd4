/*
 * Builds SessionRepositoryBinding from one scope lookup resolved by the constructor's parameter
 * type; the definition parameters are never read.
 */
package app.di.definitions3

import app.meep.login.SessionRepositoryBinding
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DataWrapperFactory : Function2<Scope, ParametersHolder, SessionRepositoryBinding> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SessionRepositoryBinding = SessionRepositoryBinding(
        scope.get()
    )
}
