package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.meep.login.ProfileApiHolder
import app.auth.AuthRepository

/**
 * Builds a ProfileApiHolder from the AuthRepository; the parameters holder is ignored.
 */
internal object ProfileApiHolderDefinition : Function2<Scope, ParametersHolder, ProfileApiHolder> {
    /**
     * Null qualifier and null parameters select the unqualified AuthRepository binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileApiHolder = ProfileApiHolder(scope.get<AuthRepository>())
}
