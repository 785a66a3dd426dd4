/*
 * Registers Koin definitions for the map, payment and resource screens. The map state repository,
 * payment source and map panel view model are shared singletons. ResourceViewModel and
 * ChargingPointViewModel are built anew on each request from dependencies that Koin resolves by
 * type. Each get call must find a definition in some loaded module, or Koin throws when the
 * factory runs.
 */
package app.di4

import userAccess.AccessUseCases
import userAccess.ZonesDependencies
import zones.AirportZoneFinder
import zones.AirportZoneIdFinder
import app.campaign.viewmodel.ResourceViewModel
import app.meep.domain.models.MeepResource.Item
import campaign.redemption.CampaignRedeemer
import selreno.ChargingPointViewModel
import app.settings.AppConfiguration
import obnonix.FavouriteViewModel
import map.ItineraryService
import app.map.MapPanelViewModel
import mapdata.MapStateRepository
import payment.PaymentSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import app.location.permission.LocationPermissionState
import place.location.LocationSourceHolder
import place.location.PlaceSearchHelper
import place.location.PlaceSourceHolder
import place.location.PlaceSourceWrapper
import place.location.ZoneCenterResolver
import promotions3.GetPromotionsUseCase
import promotions3.PromotionsFlowHolder
import promotions3.PromotionsSyncHolder
import app.di3.ServiceHolder
import transit.filter.TransitResourceLoader
import zones2.VisibleTransportContext
import zone.lookup.CoordinateZoneChecker
import zone.lookup.ZoneFinder
import app.zones2.ZoneRuleEvaluator
import zone2.ZoneCacheHolder
import zone2.ZoneFlowFactory
import zone2.ZoneSelector

object AppModules {
    /**
     * Built once, when AppModules is first accessed; it takes effect only after it is passed to
     * Koin's startKoin or loadKoinModules.
     */
    val module: Module = module {
        single { MapStateRepository() }
        // androidContext() needs the Android context to be set when Koin starts; otherwise
        // resolving PaymentSource throws.
        single { PaymentSource(androidContext()) }
        // As a single, one MapPanelViewModel instance is shared by every consumer in the
        // container, so all injectors see the same state.
        single { MapPanelViewModel() }
        // A factory gives each injection a new ResourceViewModel, while the shared singletons
        // above are passed into every instance.
        factory {
            // The resource Item comes from the caller's parameters when it passes one (a deep link's
            // resource); the home tab passes none.
            ResourceViewModel(
                item = it.getOrNull<Item>(),
                configurationProvider = get<AppConfiguration>(),
                mapStateRepository = get<MapStateRepository>(),
                locationPermissionGate = get<LocationPermissionState>(),
                itineraryService = get<ItineraryService>(),
                favoriteViewModel = get<FavouriteViewModel>(),
                zoneRepositoryProvider = get<ZoneFinder>(),
                coordinateZoneUseCase = get<CoordinateZoneChecker>(),
                userAccessUseCases = get<AccessUseCases>(),
                zonesDependencies = get<ZonesDependencies>(),
                airportZoneFinder = get<AirportZoneFinder>(),
                airportZoneIdFinder = get<AirportZoneIdFinder>(),
                campaignRedeemer = get<CampaignRedeemer>(),
                placeSourceHolder = get<PlaceSourceHolder>(),
                locationSourceHolder = get<LocationSourceHolder>(),
                zoneRuleEvaluator = get<ZoneRuleEvaluator>(),
                placeSourceWrapper = get<PlaceSourceWrapper>(),
                zoneCenterResolver = get<ZoneCenterResolver>(),
                placeSearchHelper = get<PlaceSearchHelper>(),
                transitResourceLoader = get<TransitResourceLoader>(),
                zoneFlowFactory = get<ZoneFlowFactory>(),
                zoneNavigationBridge = get<VisibleTransportContext>(),
                zoneCacheHolder = get<ZoneCacheHolder>(),
                zoneSelector = get<ZoneSelector>(),
                paymentSource = get<PaymentSource>()
            )
        }
        factory {
            // handle is passed Unit and the promotions dependencies come from the container, so
            // this view model takes no caller parameters.
            ChargingPointViewModel(
                handle = Unit,
                serviceHolder = get<ServiceHolder>(),
                getPromotionsUseCase = get<GetPromotionsUseCase>(),
                promotionsFlowHolder = get<PromotionsFlowHolder>(),
                promotionsSyncHolder = get<PromotionsSyncHolder>()
            )
        }
    }
}
