/*
 * Builds a ClearPromotionsUseCase from the ItineraryDataSource resolved in the Koin scope, which
 * the use case receives as its only constructor argument.
 */
package app.di.definitions3

import app.itinerary.source.ItineraryDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import promotions3.ClearPromotionsUseCase

internal object PreferencesDefinition : Function2<Scope, ParametersHolder, ClearPromotionsUseCase> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ClearPromotionsUseCase {
        return ClearPromotionsUseCase(scope.get<ItineraryDataSource>())
    }
}
