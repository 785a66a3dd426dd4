/*
 * Builds usecases.ProfileHolder from one scope lookup whose type Koin infers from the constructor;
 * parameters are never read.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecases.ProfileHolder

object ApiWrapperFactory : Function2<Scope, ParametersHolder, ProfileHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProfileHolder = ProfileHolder(
        scope.get(),
    )
}
