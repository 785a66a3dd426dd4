package app.di.definitions3

import app.holders2.AccountHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds AccountHolder from one scope lookup and ignores definition parameters.
 */
object AdapterWrapperFactory : Function2<Scope, ParametersHolder, AccountHolder> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): AccountHolder = AccountHolder(
        p1.get(),
    )
}
