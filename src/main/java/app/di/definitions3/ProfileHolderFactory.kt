/*
 * Builds app.holders2.ProfileHolder from one scope lookup resolved by its inferred constructor
 * type; parameters are never read.
 */
package app.di.definitions3

import app.holders2.ProfileHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileHolderFactory : Function2<Scope, ParametersHolder, ProfileHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ProfileHolder = ProfileHolder(
        scope.get(),
    )
}
