/*
 * Builds ResumeDependencies from the AuthRepository and LoginRepositoryHolder in the calling
 * scope; LoginRepositoryHolderDefinition builds a holder of that type from three further lookups.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import app.auth.AuthRepository
import org.koin.core.scope.Scope
import app.meep.login.LoginRepositoryHolder
import app.meep.login.ResumeDependencies

class ResumeDependenciesDefinition : Function2<Scope, ParametersHolder, ResumeDependencies> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ResumeDependencies {
        return ResumeDependencies(
            scope.get<AuthRepository>(),
            scope.get<LoginRepositoryHolder>()
        )
    }
}
