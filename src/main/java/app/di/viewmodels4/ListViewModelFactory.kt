package app.di.viewmodels4

import app.meep.domain.models.companyZone.CompanyZoneId
import routelines.RouteLinesViewModel
import itinerary.StopListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for RouteLinesViewModel; the route list must be supplied as a caller parameter.
 */
internal object ListViewModelFactory : Function2<Scope, ParametersHolder, RouteLinesViewModel> {
    /**
     * Parameters are looked up by type List, so the element type is unchecked at this point; a
     * null list (no zone filter) gives an empty one.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RouteLinesViewModel =
        RouteLinesViewModel(
            zoneIds = parameters.getOrNull<List<CompanyZoneId>>() ?: emptyList(),
            repository = scope.get<StopListUseCase>(),
        )
}
