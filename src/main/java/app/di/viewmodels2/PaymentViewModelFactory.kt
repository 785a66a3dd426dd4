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

/**
 * Koin definition for ReserveViewModel; unlike the itinerary factory it reads no caller
 * parameters, so every dependency must be registered in the scope.
 */
internal object PaymentViewModelFactory : Function2<Scope, ParametersHolder, ReserveViewModel> {
    /**
     * Each get call throws if its type is not registered, so missing bindings surface when the
     * view model is first requested.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ReserveViewModel =
        ReserveViewModel(
            config = p1.get<AppConfiguration>(),
            locationPermission = p1.get<LocationPermissionState>(),
            itineraryService = p1.get<ItineraryService>(),
            currentLocationPlaceFlow = p1.get<CurrentLocationPlaceFlow>(),
            tripPlanHolder = p1.get<TripPlanHolder>(),
            sessionInfo = p1.get<SessionInfo>(),
            createReserveUseCase = p1.get<CreateReserveUseCase>(),
            placeSourceWrapper = p1.get<PlaceSourceWrapper>(),
            zoneCenterResolver = p1.get<ZoneCenterResolver>(),
            localStoreHolder = p1.get<LocalStoreHolder>(),
            readinessChecker = p1.get<ReadinessChecker>(),
            zoneContainmentChecker = p1.get<ZoneContainmentChecker>(),
        )
}
