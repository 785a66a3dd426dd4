/*
 * Builds a LegFareViewModel for Koin from one scope dependency, the ConfigHolder, passed as its
 * itinerary repository. Call parameters are ignored.
 */
package app.di.viewmodels2

import app.booking.ui.LegFareViewModel
import app.config.ConfigHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TopUpViewModelFactory : Function2<Scope, ParametersHolder, LegFareViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LegFareViewModel =
        LegFareViewModel(
            itineraryRepository = scope.get<ConfigHolder>(),
        )
}
