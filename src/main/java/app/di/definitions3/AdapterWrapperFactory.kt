/*
 * Builds AccountHolder from one scope lookup resolved by its inferred constructor type; parameters
 * are never read.
 */
package app.di.definitions3

import app.holders2.AccountHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AdapterWrapperFactory : Function2<Scope, ParametersHolder, AccountHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AccountHolder = AccountHolder(
        scope.get(),
    )
}
