package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.meep.login.ProfileApiHolder
import app.auth.AuthRepository

/**
 * Builds a ProfileApiHolder from the AuthRepository; the parameters holder p2 is ignored.
 */
internal object ProfileApiHolderDefinition : Function2<Scope, ParametersHolder, ProfileApiHolder> {
    /**
     * Null qualifier and null parameters select the unqualified AuthRepository binding.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ProfileApiHolder = ProfileApiHolder(p1.get<AuthRepository>())
}
