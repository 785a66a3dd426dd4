package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import promotions3.MarkPromotionSeenUseCase

/**
 * Builds MarkPromotionSeenUseCase from one scope lookup; p2 is never read.
 */
object CacheWrapperFactory : Function2<Scope, ParametersHolder, MarkPromotionSeenUseCase> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): MarkPromotionSeenUseCase = MarkPromotionSeenUseCase(
        p1.get(),
    )
}
