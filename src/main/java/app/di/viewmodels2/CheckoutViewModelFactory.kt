/*
 * Builds an ItineraryViewModel for Koin. The search information comes from the parameters given at
 * the call site, and every other constructor argument is resolved by type from the same scope. The
 * object is handed to a Koin definition as its factory function, so Koin calls invoke with its
 * scope and the caller's parameters each time the view model is created.
 */
package app.di.viewmodels2

import app.booking.ui.ItineraryViewModel
import app.settings.AppConfiguration
import app.config.SessionInfo
import app.meep.domain.models.search.SearchInformation
import app.location.permission.LocationPermissionState
import app.zone.sync.CompanyZoneFilter
import app.zone.sync.TripSyncHolder
import map.ItineraryService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import place.location.PlaceSearchHelper
import place.location.PlaceSourceWrapper
import transit.filter.TransitResourceLoader
import zone.AreaCoordinateResolver
import zone.ServiceabilityChecker
import zones2.ZoneResolver
import app.reserve.tickets.CreateReserveUseCase
import app.reserve.tickets.TripPlanner

/**
 * This is a stateless singleton, so one instance can serve every resolution.
 */
internal object CheckoutViewModelFactory : Function2<Scope, ParametersHolder, ItineraryViewModel> {
    /**
     * Position 0 of the parameters must hold the SearchInformation. Each scope.get fails
     * resolution if its type has no definition reachable from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ItineraryViewModel =
        ItineraryViewModel(
            searchInfo = parameters.component1<SearchInformation>(),
            appConfiguration = scope.get<AppConfiguration>(),
            locationPermissionStateProvider = scope.get<LocationPermissionState>(),
            itineraryService = scope.get<ItineraryService>(),
            sessionInfoHolder = scope.get<SessionInfo>(),
            serviceabilityHolder = scope.get<ServiceabilityChecker>(),
            createReserve = scope.get<CreateReserveUseCase>(),
            areaResolver = scope.get<AreaCoordinateResolver>(),
            zoneIdResolverHolder = scope.get<ZoneResolver>(),
            operatorLevelCache = scope.get<PlaceSourceWrapper>(),
            tripPlanner = scope.get<TripPlanner>(),
            placeSearchHelper = scope.get<PlaceSearchHelper>(),
            ticketConfigHolder = scope.get<TransitResourceLoader>(),
            tripSyncHolder = scope.get<TripSyncHolder>(),
            companyZoneFilter = scope.get<CompanyZoneFilter>(),
        )
}
