/*
 * Builds SignUpRequestDependencies from two scope lookups: the first needs the definition
 * qualified by named("io"), the second resolves by type alone; parameters are never read.
 */
package app.di.definitions3

import app.meep.login.SignUpRequestDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object IoServiceFactory : Function2<Scope, ParametersHolder, SignUpRequestDependencies> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): SignUpRequestDependencies = SignUpRequestDependencies(
        scope.get(named("io")),
        scope.get(),
    )
}
