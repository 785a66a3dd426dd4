/*
 * Builds PromotionsFlowHolder from one scope lookup; a missing definition for that type makes Koin
 * throw, and parameters are unused.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import promotions3.PromotionsFlowHolder

object ConfigWrapperFactory : Function2<Scope, ParametersHolder, PromotionsFlowHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PromotionsFlowHolder = PromotionsFlowHolder(
        scope.get(),
    )
}
