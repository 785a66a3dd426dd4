/*
 * Koin definition that creates JalveNiaViewModel from a caller-supplied place plus three services
 * resolved from the scope.
 */
package app.di2

import app.favourites.model.JalveNiaUI
import app.location.permission.LocationPermissionState
import jalvenia.JalveNiaViewModel
import map.ItineraryService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import place.location.PlaceSourceWrapper

/**
 * Builds JalveNiaViewModel for one place passed by the caller; the other dependencies come
 * from the scope.
 */
object DetailViewModelDefinition : Function2<Scope, ParametersHolder, JalveNiaViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): JalveNiaViewModel {
        // The caller must pass a JalveNiaUI as the first injection parameter when requesting this
        // ViewModel.
        val place: JalveNiaUI = parameters.component1()
        // Each scope.get runs at creation time, so every service must be registered in a loaded
        // module or building the ViewModel throws.
        val itineraryService: ItineraryService = scope.get()
        val locationPermissionState: LocationPermissionState = scope.get()
        val placeSourceWrapper: PlaceSourceWrapper = scope.get()
        return JalveNiaViewModel(
            place = place,
            itineraryService = itineraryService,
            locationPermissionState = locationPermissionState,
            placeSourceWrapper = placeSourceWrapper,
        )
    }
}
