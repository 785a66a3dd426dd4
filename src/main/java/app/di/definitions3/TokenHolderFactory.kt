package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecases.TokenHolder

/**
 * Builds TokenHolder from one scope lookup; parameters are never read.
 */
object TokenHolderFactory : Function2<Scope, ParametersHolder, TokenHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TokenHolder = TokenHolder(scope.get())
}
