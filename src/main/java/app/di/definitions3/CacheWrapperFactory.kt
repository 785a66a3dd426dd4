package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import promotions3.MarkPromotionSeenUseCase

/**
 * Builds MarkPromotionSeenUseCase from one scope lookup; parameters are never read.
 */
object CacheWrapperFactory : Function2<Scope, ParametersHolder, MarkPromotionSeenUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MarkPromotionSeenUseCase = MarkPromotionSeenUseCase(
        scope.get(),
    )
}
