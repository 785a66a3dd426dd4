package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecases.TokenHolder

/**
 * Builds TokenHolder from one scope lookup; p2 is never read.
 */
object TokenHolderFactory : Function2<Scope, ParametersHolder, TokenHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TokenHolder = TokenHolder(p1.get())
}
