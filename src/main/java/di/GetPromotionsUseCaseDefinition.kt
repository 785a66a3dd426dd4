/*
 * Builds a GetPromotionsUseCase whose only dependency, repository, is resolved from the Koin scope
 * by type; the parameters holder passed by Koin is unused.
 */
package di

import promotions3.GetPromotionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GetPromotionsUseCaseDefinition: Function2<Scope, ParametersHolder, GetPromotionsUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): GetPromotionsUseCase {
        return GetPromotionsUseCase(
            repository = scope.get(),
        )
    }
}
