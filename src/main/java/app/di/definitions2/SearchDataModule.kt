/*
 * Declares a Koin module of search and data bindings, where each line registers one singleton
 * under an interface or class type. Each singleton is built by a definition object that receives
 * the resolving Scope and parameters, as GamificationFactory does. Definitions resolve their own
 * dependencies from the same scope, so any type bound here can be pulled in by another definition,
 * such as the suggestion providers that SearchProviderListFactory gathers under the
 * "SearchProviders" name. Declaring the module constructs nothing: a single is built on its first
 * lookup and then reused.
 */
package app.di.definitions2

import permissions.AccessChecker
import user.UserService
import app.action.handler.ActionHandler
import api.AccountApi
import api.BookingApi
// import app.api.MZoneUpdateApi
import api.PaymentApi
import app.api.SZoneApi
import app.callback.Callback
import campaign.source.CampaignSource
// import app.contact.ContactFormService
import app.data.DataSource
import app.calendar.DateRangeSource
import app.favourites.repository.FavouritesRepository
import app.home.HomeDataSource
import app.itinerary.source.ItineraryDataSource
import promotions2.SuspendItemSource
import promotions2.SuspendSearchService
import location.AddressResolver
// import location.LocationSource
import location3.LocationRemoteSource
import app.di9.ImageLoaderDefinition
import profilenotifications.ProfileNotificationsSource
import parking2.ParkingApi
import photos.ParkingPhotoApi
import app.client.remote.PlaceSearchApi
import app.client.remote.TimetableApi
import app.meep.reserve.ReserveService
// import app.route.RouteRepository
import app.route.SRouteRepository
import search.SearchRemoteSource
import app.search.suggestions.CurrentLocationSearchSuggestionsProvider
import app.search.suggestions.FavouritePlacesSearchSuggestionsProvider
import app.search.suggestions.PlacesSearchSuggestionsProvider
import app.search.suggestions.RecentSearchSuggestionsProvider
import app.search.suggestions.TransitStopSearchSuggestionsProvider
import remote.api2.ApiService
import paymentcards.source.PaymentMethodDataSource
import app.source.Source
import app.steps.SuspendableStep
import app.storage.MDataSource
import remote.RemoteSubmitter
import app.search.data.SuggestionDataSource
import app.lookup.ThemeLookup
// import app.timetable.TimetableRepository
import tokens.TokenResolver
import trip.api.PlaceApi
// import trip.api.StopApi
// import trip.api.TripPlanApi
import app.time.sync.TimeSyncApi
import paymentcards.source.TravelCardDataSource
import paymentcards.source.ZoneCardProductDataSource
import app.auth.AuthRepository
import app.auth.AccessTokenStore
import app.auth.SolneVia
import app.auth.UserProfileStore
import app.auth.UserSessionStore
import repository4.VehicleRepository
import vehicleservice.VehicleService
// import app.zone.ZoneApi
// import app.zone.ZoneModeRepository
// import app.zone.ZoneRepository
// import timetables.ZoneFetchSource
import usecase.ZoneCardFetcher
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The module is kept as a property of an object so a Koin module list can refer to it by name, and
 * Kotlin builds it once, when the object is first accessed.
 */
internal object SearchDataModule {

    val searchModule = module {

        // The qualifier keeps this List apart from any unqualified List binding, so consumers must
        // ask with named("SearchProviders") to get it, and resolving it pulls in the provider
        // singles bound further down.
        single(named("SearchProviders"), definition = SearchProviderListFactory)

        // single<TimetableRepository>(definition = ProductCacheModule)  // bound once, by app.di.modules.DataModule (PlainServiceDefinition)

        single<UserSessionStore>(definition = AppInfoModule)
        // This type is written with its package because no import names it, and the binding key is
        // the fully qualified type, so it cannot clash with a same-named type elsewhere.
        single<requests.FetchActionResolver>(definition = DelegatingHandlerFactory)

        single<Source>(definition = SourceFactory)

        // A definition object's name says nothing about what it returns: the type argument in
        // angle brackets is the key other code resolves by, and the definition's result must be of
        // that type.
        single<AuthRepository>(definition = FiveDependencyDefinition)

        single<PlaceSearchApi>(definition = SingleProviderDefinition)

        single<CampaignSource>(definition = SingleLoaderDefinition)

        // repository.ZoneRepository here, and repository.ZoneModeRepository and
        // repository.RouteRepository further down, are qualified in place because the simple-name
        // imports for zone types are commented out above.
        single<repository.ZoneRepository>(definition = FourDependencyDefinition)

        single<api.ZoneApi>(definition = LinePatternWithStopRepositoryFactory)

        single<SearchRemoteSource>(definition = SingleGatewayDefinition)

        // single<ContactFormService>(definition = SingleHandlerDefinition)  // bound once, by app.di.modules.DataModule (app.contact.domain.ContactFormService)

        single<CurrentLocationSearchSuggestionsProvider>(definition = TripleStoreDefinition)

        single<ApiService>(definition = SingleAdapterDefinition)

        single<ZoneCardFetcher>(definition = SingleMapperDefinition)

        single<PaymentMethodDataSource>(definition = ZoneCardProductsModule)

        single<ActionHandler>(definition = SingleStorageDefinition)

        single<FavouritePlacesSearchSuggestionsProvider>(definition = PairedCounterDefinition)

        single<FavouritesRepository>(definition = SixDependencyFavouriteDefinition)

        single<TimetableApi>(definition = SingleSourceDefinition)

        // GamificationFactory returns a GamificationOptionsLoader, registered here under
        // SuspendableStep. Koin keys by class and the generic argument is erased, so a second
        // unqualified SuspendableStep single of any element type would take the same key.
        single<SuspendableStep<app.meep.domain.models.gamification.GamificationOptions>>(definition = GamificationFactory)

        single<AddressResolver>(definition = DelegatingCoordinateStoreFactory)

        single<Callback>(definition = CallbackFactory)

        single<repository.ZoneModeRepository>(definition = ZoneTemplateStoreAdapterFactory)

        single<SZoneApi>(definition = SZoneApiFactory)

        // single<LocationSource>(definition = LocationSourceFactory)  // bound once, by app.injection3.ServiceModule

        single<ProfileNotificationsSource>(definition = UserDataRepositoryFactory)

        single<SolneVia>(definition = ReserveFlowsFactory)

        single<repository.RouteRepository>(definition = CartInteractorModule)

        single<TravelCardDataSource>(definition = PassengerRepositoryFactory)

        single<HomeDataSource>(definition = HomeDataSourceFactory)

        single<AccessTokenStore>(definition = TokenRepositoryFactory)

        single<MDataSource>(definition = MDataSourceFactory)

        single<api.ZoneUpdateApi>(definition = TripListRepositoryFactory)

        single<TimeSyncApi>(definition = SessionModule)

        single<timetable.FerryTimetableRepository>(definition = SyncServiceDelegateFactory)

        single<AccessChecker>(definition = ShopProviderModule)

        single<LocationRemoteSource>(definition = PriceRangeModule)

        // The recent-search store; named in full beside the remote app.client.remote.PlaceSearchApi.
        single<app.search.PlaceSearchApi>(definition = ImageLoaderDefinition)

        single<PlacesSearchSuggestionsProvider>(definition = CardInteractorModule)

        single<UserService>(definition = PromotionRepositoryModule)

        // single<ZoneFetchSource>(definition = ZoneFetchSourceFactory)  // ZoneFetchSourceFactory is not in the build (timetables.ZoneFetchSource is; its one implementation, the listed timetables.TimetableSourceDelegate, is another version's)

        single<ItineraryDataSource>(definition = PromotionsFeatureModule)

        // The promotions seen (kept in the preferences) and the remote promotions of a zone, which the promotions repository merges.
        single<SuspendItemSource>(definition = app.di9.ApiServiceDefinition)

        // Definition objects from app.di9 and app.di.modules are referred to by full path because
        // they live outside this package.
        single<SuspendSearchService>(definition = app.di.modules.SingleRepositoryDefinition)

        single<SuggestionDataSource>(definition = AnalyticsModule)

        // repository2.DataSource is a different type from the imported app.data.DataSource bound
        // further down, so these two bindings do not collide.
        single<repository2.DataSource>(definition = SuspendingDelegateAdapterFactory)

        single<SRouteRepository>(definition = SRouteRepositoryFactory)

        single<VehicleRepository>(definition = ZoneRepositoryModule)

        // repository.RouteRepository (above) and repository4.RouteRepository are separate types,
        // so both bindings stand side by side, and callers pick one by the import they use.
        single<repository4.RouteRepository>(definition = BusZoneFetcherFactory)

        single<ThemeLookup>(definition = OrderModule)

        single<BookingApi>(definition = CheckoutModule)

        // single<TripPlanApi>(definition = TripPlanApiFactory)  // trip.api.TripPlanApi is not in the build (another version of trip.api.TripPlanRepository)

        // single<StopApi>(definition = StopApiFactory)  // no trip.api.StopApi implementation stands

        // Also resolvable as PlaceApi
        single<RecentSearchSuggestionsProvider>(definition = SearchModule) bind PlaceApi::class

        // The RecentSearchSuggestionsProvider single just above answers to both its own type and
        // PlaceApi with one instance, because bind adds a secondary type to the same definition
        // rather than creating a second single.
        single<trip.api.TripPlanRepository>(definition = ProfileModule)

        single<ReserveService>(definition = BasketModule)

        // The reserves kept on the device, which the reserve repository writes.
        single<app.reserve.sync.ReserveGateway>(definition = app.di9.CryptoDefinition)

        // The zone, local and remote stores behind the data source; the remote one is app.di9's FerryTicketSourceStub.
        single<DataSource>(definition = NotificationModule)

        single<remote.RemoteStorage>(definition = app.di9.EventBusDefinition)

        single<PaymentApi>(definition = StoreLocatorModule)

        single<ParkingPhotoApi>(definition = CatalogModule)

        single<RemoteSubmitter>(definition = PairedGatewayDefinition)

        single<DateRangeSource>(definition = PairedRepositoryDefinition)

        single<AccountApi>(definition = TripleSourceDefinition)

        single<TransitStopSearchSuggestionsProvider>(definition = TripleInputDefinition)
        // Two different stop suggestion types are bound here: TransitStopSearchSuggestionsProvider
        // is the one SearchProviderListFactory may add to its list, while
        // app.suggestions.StopSuggestionsProvider is not in that list.
        single<app.suggestions.StopSuggestionsProvider>(definition = WishlistModule)

        single<ParkingApi>(definition = FlaggedBundleDefinition)

        single<VehicleService>(definition = PairedClientDefinition)

        single<ZoneCardProductDataSource>(definition = ZoneCardFlagDefinition)

        single<UserProfileStore>(definition = PairedStoreDefinition)

        // Order inside module { } does not affect resolution, because each lookup happens only
        // when an instance is first requested, so a single may depend on one declared after it.
        single<TokenResolver>(definition = BaseUrlClientDefinition)
    }
}
