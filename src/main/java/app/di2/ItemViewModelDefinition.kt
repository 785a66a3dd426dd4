/*
 * Koin definition that builds StopMapViewModel from one caller-supplied MeepResource.Item plus six
 * collaborators resolved from the scope.
 */
package app.di2

import app.settings.AppConfiguration
import obnonix.FavouriteViewModel
import app.location.permission.LocationPermissionState
import app.meep.domain.models.MeepResource
import app.stops.ui.StopMapViewModel
import map.ItineraryService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import place.location.PlaceSourceWrapper
import transit.filter.FetchDependencies

object ItemViewModelDefinition : Function2<Scope, ParametersHolder, StopMapViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): StopMapViewModel {
        // The first injection parameter must be the item; requesting this ViewModel without it
        // leaves nothing to read here.
        val item: MeepResource.Item = parameters.component1()
        val configuration: AppConfiguration = scope.get()
        val itineraryService: ItineraryService = scope.get()
        val locationPermissionState: LocationPermissionState = scope.get()
        val favouriteViewModel: FavouriteViewModel = scope.get()
        val placeSourceWrapper: PlaceSourceWrapper = scope.get()
        val fetchDependencies: FetchDependencies = scope.get()
        // Arguments are positional, so their order must follow StopMapViewModel's constructor when
        // either side changes.
        return StopMapViewModel(item, configuration, itineraryService, locationPermissionState, favouriteViewModel, placeSourceWrapper, fetchDependencies)
    }
}
