package app.di4

// import userAccess.AccessUseCases
// import userAccess.ZonesDependencies
// import zones.AirportZoneFinder
// import zones.AirportZoneIdFinder
// import app.campaign.viewmodel.ResourceViewModel
// import app.meep.domain.models.MeepResource.Item
// import campaign.redemption.CampaignRedeemer
// import selreno.ChargingPointViewModel
// import config.AppConfiguration
// import obnonix.FavouriteViewModel
// import map.ItineraryService
// import map.MapState
import org.koin.core.module.Module
import org.koin.dsl.module
// import app.location.permission.LocationPermissionState
// import place.location.LocationSourceHolder
// import place.location.PlaceSearchHelper
// import place.location.PlaceSourceHolder
// import place.location.PlaceSourceWrapper
// import place.location.ZoneCenterResolver
// import promotions3.GetPromotionsUseCase
// import promotions3.PromotionsFlowHolder
// import promotions3.PromotionsSyncHolder
// import app.di3.ServiceHolder
// import transit.filter.TransitResourceLoader
// import zones2.VisibleTransportContext
// import zone.lookup.CoordinateZoneChecker
// import zone.lookup.ZoneFinder
// import zonerange.ZoneRangeInteractor
// import app.zones2.ZoneRuleEvaluator
// import zone2.ZoneCacheHolder
// import zone2.ZoneFlowFactory
// import zone2.ZoneSelector

object AppModules {
    /**
     * Both definitions are factories, so every request builds a new view model and nothing is
     * shared between screens.
     */
    val module: Module = module {
        // factory {  // joins when app/campaign/viewmodel is in the build
            // // The resource Item comes from the caller's parameters, so the view model can only be
            // // created with one supplied; the rest comes from the container.
            // ResourceViewModel(
                // resource = it.get<Item>(),
                // appConfiguration = get<AppConfiguration>(),
                // mapState = get<MapState>(),
                // locationPermissionState = get<LocationPermissionState>(),
                // itineraryService = get<ItineraryService>(),
                // favouriteResourcesViewModel = get<FavouriteViewModel>(),
                // zoneFinder = get<ZoneFinder>(),
                // coordinateZoneChecker = get<CoordinateZoneChecker>(),
                // dropOffChecker = get<AccessUseCases>(),
                // zonesRepository = get<ZonesDependencies>(),
                // airportZoneFinder = get<AirportZoneFinder>(),
                // airportZoneIdFinder = get<AirportZoneIdFinder>(),
                // campaignRedeemer = get<CampaignRedeemer>(),
                // placeSourceWrapper = get<PlaceSourceHolder>(),
                // locationSourceHolder = get<LocationSourceHolder>(),
                // zoneRuleEvaluator = get<ZoneRuleEvaluator>(),
                // placeSearchSource = get<PlaceSourceWrapper>(),
                // mapZoneCenterResolver = get<ZoneCenterResolver>(),
                // placeSearchHelper = get<PlaceSearchHelper>(),
                // fixedTransportResourceLoader = get<TransitResourceLoader>(),
                // zoneFlowFactory = get<ZoneFlowFactory>(),
                // visibleTransportContext = get<VisibleTransportContext>(),
                // placeZoneHolder = get<ZoneCacheHolder>(),
                // zoneSelector = get<ZoneSelector>(),
                // zoneRangeInteractor = get<ZoneRangeInteractor>()
            // )
        // }
        // No caller parameters are used; every dependency must already be registered or creation
        // fails at runtime.
        // factory {  // joins when selreno is in the build
            // ChargingPointViewModel(
                // tripRepository = Unit,
                // mapService = get<ServiceHolder>(),
                // getPromotionsUseCase = get<GetPromotionsUseCase>(),
                // promotionsFlowHolder = get<PromotionsFlowHolder>(),
                // promotionsSyncHolder = get<PromotionsSyncHolder>()
            // )
        // }
    }
}
