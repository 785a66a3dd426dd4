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
 * Koin definition for ItineraryViewModel: the SearchInformation comes from the caller's
 * parameters, everything else from the scope.
 */
internal object CheckoutViewModelFactory : Function2<Scope, ParametersHolder, ItineraryViewModel> {
    /**
     * The first parameter must be a SearchInformation, so callers have to pass it when requesting
     * this view model or resolution fails.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ItineraryViewModel =
        ItineraryViewModel(
            searchInfo = p2.component1<SearchInformation>(),
            appConfiguration = p1.get<AppConfiguration>(),
            locationPermissionStateProvider = p1.get<LocationPermissionState>(),
            itineraryService = p1.get<ItineraryService>(),
            sessionInfoHolder = p1.get<SessionInfo>(),
            serviceabilityHolder = p1.get<ServiceabilityChecker>(),
            createReserve = p1.get<CreateReserveUseCase>(),
            areaResolver = p1.get<AreaCoordinateResolver>(),
            zoneIdResolverHolder = p1.get<ZoneResolver>(),
            operatorLevelCache = p1.get<PlaceSourceWrapper>(),
            tripPlanner = p1.get<TripPlanner>(),
            placeSearchHelper = p1.get<PlaceSearchHelper>(),
            ticketConfigHolder = p1.get<TransitResourceLoader>(),
            tripSyncHolder = p1.get<TripSyncHolder>(),
            companyZoneFilter = p1.get<CompanyZoneFilter>(),
        )
}
