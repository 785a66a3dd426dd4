/*
 * Builds a CreateFerryReserveUseCase from the Koin scope; the parameters holder is never read.
 */
package di

import ferry.CreateFerryReserveUseCase
import org.koin.core.qualifier.StringQualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CreateFerryReserveUseCaseDefinition: Function2<Scope, ParametersHolder, CreateFerryReserveUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CreateFerryReserveUseCase {
        // isReturnTrip comes from the binding qualified "CountReserveForAppReview" rather than
        // from its type alone, while the other three are resolved by their constructor types;
        // Koin's get throws if any binding is absent.
        return CreateFerryReserveUseCase(
            isReturnTrip = scope.get(StringQualifier("CountReserveForAppReview")),
            tokenProvider = scope.get(),
            reserveRepository = scope.get(),
            reserveTicketIssuer = scope.get(),
        )
    }
}
