/*
 * Builds a ReserveViewModel for Koin using only the scope. The caller's parameters are never read,
 * so nothing needs to be passed when this view model is requested. Each constructor argument is
 * looked up by its type, and invoke runs once per view model creation.
 */
package app.di.viewmodels2

import app.booking.ui.ReserveViewModel
import app.settings.AppConfiguration
import app.config.SessionInfo
import app.location.permission.LocationPermissionState
import app.reserve.tickets.CreateReserveUseCase
import app.reserve.tickets.LocalStoreHolder
import app.reserve.tickets.TripPlanHolder
import place.location.CurrentLocationPlaceFlow
import map.ItineraryService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import place.location.PlaceSourceWrapper
import place.location.ReadinessChecker
import place.location.ZoneCenterResolver
import zone.lookup.ZoneContainmentChecker

internal object PaymentViewModelFactory : Function2<Scope, ParametersHolder, ReserveViewModel> {
    /**
     * Resolution fails if any of these types has no definition reachable from this scope. The
     * ParametersHolder is taken only to match the factory signature that Koin expects.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReserveViewModel =
        ReserveViewModel(
            config = scope.get<AppConfiguration>(),
            locationPermission = scope.get<LocationPermissionState>(),
            itineraryService = scope.get<ItineraryService>(),
            currentLocationPlaceFlow = scope.get<CurrentLocationPlaceFlow>(),
            tripPlanHolder = scope.get<TripPlanHolder>(),
            sessionInfo = scope.get<SessionInfo>(),
            createReserveUseCase = scope.get<CreateReserveUseCase>(),
            placeSourceWrapper = scope.get<PlaceSourceWrapper>(),
            zoneCenterResolver = scope.get<ZoneCenterResolver>(),
            localStoreHolder = scope.get<LocalStoreHolder>(),
            readinessChecker = scope.get<ReadinessChecker>(),
            zoneContainmentChecker = scope.get<ZoneContainmentChecker>(),
        )
}
