/*
 * Creates a UserHolder whose userRepository comes from the Koin scope it is invoked with.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.session.UserHolder

/**
 * The class has no fields, so this one instance can serve every call.
 */
val binderAdapterFactory = BinderAdapterFactory()

class BinderAdapterFactory : Function2<Scope, ParametersHolder, UserHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserHolder =
        UserHolder(
            userRepository = scope.get(),
        )
}
