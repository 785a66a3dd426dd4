package app.di.definitions2

import permissions.AccessChecker
import user.UserService
// import app.action.ActionHandler  // joins when app/action is in the build
import api.AccountApi
// import api.BookingApi  // joins when api is in the build
// import app.api.MZoneUpdateApi  // joins when app/api is in the build
// import api.PaymentApi  // joins when api is in the build
// import app.api.SZoneApi  // joins when app/api is in the build
// import app.callback.Callback  // joins when app/callback is in the build
// import campaign.source.CampaignSource  // joins when campaign/source is in the build
// import app.contact.ContactFormService  // joins when app/contact is in the build
// import app.data.DataSource  // joins when app/data is in the build
import app.calendar.DateRangeSource
import app.favourites.repository.FavouritesRepository
// import app.home.HomeDataSource  // joins when app/home is in the build
// import app.itinerary.source.ItineraryDataSource  // joins when app/itinerary/source is in the build
import location.AddressResolver
import location.LocationSource
import location3.LocationRemoteSource
import profilenotifications.ProfileNotificationsSource
import parking2.ParkingApi
import photos.ParkingPhotoApi
// import app.client.remote.PlaceSearchApi  // joins when app/client/remote is in the build
// import app.client.remote.TimetableApi  // joins when app/client/remote is in the build
// import app.meep.reserve.ReserveService  // joins when app/meep/reserve is in the build
// import app.route.RouteRepository  // joins when app/route is in the build
// import app.route.SRouteRepository  // joins when app/route is in the build
import search.SearchRemoteSource
// import app.search.suggestions.CurrentLocationSearchSuggestionsProvider  // joins when app/search/suggestions is in the build
// import app.search.suggestions.FavouritePlacesSearchSuggestionsProvider  // joins when app/search/suggestions is in the build
// import app.search.suggestions.PlacesSearchSuggestionsProvider  // joins when app/search/suggestions is in the build
// import app.search.suggestions.RecentSearchSuggestionsProvider  // joins when app/search/suggestions is in the build
// import app.search.suggestions.TransitStopSearchSuggestionsProvider  // joins when app/search/suggestions is in the build
import remote.api2.ApiService
// import app.source.Source  // joins when app/source is in the build
import app.steps.SuspendableStep
// import app.storage.MDataSource  // joins when app/storage is in the build
// import remote.RemoteSubmitter  // joins when remote is in the build
import app.search.data.SuggestionDataSource
import app.lookup.ThemeLookup
// import app.timetable.TimetableRepository  // joins when app/timetable is in the build
import tokens.TokenResolver
import trip.api.PlaceApi
// import trip.api.StopApi  // joins when trip/api is in the build
// import trip.api.TripPlanApi  // joins when trip/api is in the build
import app.time.sync.TimeSyncApi
// import paymentcards.source.TravelCardDataSource  // joins when paymentcards/source is in the build
// import paymentcards.source.ZoneCardProductDataSource  // joins when paymentcards/source is in the build
import app.auth.AuthRepository
import app.auth.AccessTokenStore
import app.auth.SolneVia
import app.auth.UserProfileStore
import app.auth.UserSessionStore
import repository4.VehicleRepository
import vehicleservice.VehicleService
// import app.zone.ZoneApi  // joins when app/zone is in the build
// import app.zone.ZoneModeRepository  // joins when app/zone is in the build
import app.zone.ZoneRepository
// import m9.ZoneFetchSource  // joins when m9 is in the build
import usecase.ZoneCardFetcher
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Holds the Koin module. Each entry maps one declared type to a factory object that builds it from
 * the scope.
 */
internal object SearchModule2 {

    /**
     * Every entry is a single, so Koin builds it on first resolution and then returns that same
     * instance. Because building is deferred, declaration order does not matter, and a factory may
     * get a type declared further down. A factory whose dependency is not registered fails only
     * when first resolved, not when the module loads. The RecentSearchSuggestionsProvider entry is
     * also bound to PlaceApi, so both lookups return one shared instance.
     */
    val searchModule = module {

        // The list's element type is erased at runtime, so the qualifier is what tells this
        // binding apart. Consumers must ask for it with named("SearchProviders"). Its contents are
        // fixed when it is first resolved.
        // single(named("SearchProviders"), definition = SearchProviderListFactory)  // joins when SearchProviderListFactory is matched

        // single<TimetableRepository>(definition = TimetableRepositoryFactory)  // joins when TimetableRepositoryFactory is matched

        // single<UserSessionStore>(definition = UserSessionStoreFactory)  // joins when UserSessionStoreFactory is matched

        // single<Source>(definition = SourceFactory)  // joins when SourceFactory is matched

        single<AuthRepository>(definition = FiveDependencyDefinition)

        // single<PlaceSearchApi>(definition = PlaceSearchApiFactory)  // joins when PlaceSearchApiFactory is matched

        // single<CampaignSource>(definition = CampaignSourceFactory)  // joins when CampaignSourceFactory is matched

        // single<ZoneRepository>(definition = ZoneRepositoryFactory)  // joins when ZoneRepositoryFactory is matched

        // single<ZoneApi>(definition = ZoneApiFactory)  // joins when ZoneApiFactory is matched

        // single<SearchRemoteSource>(definition = SearchRemoteSourceFactory)  // joins when SearchRemoteSourceFactory is matched

        // single<ContactFormService>(definition = ContactFormServiceFactory)  // joins when ContactFormServiceFactory is matched

        // The suggestion providers are registered one by one so that SearchProviderListFactory can
        // fetch each by type. The list then holds the same instances that direct consumers get.
        // single<CurrentLocationSearchSuggestionsProvider>(definition = CurrentLocationSearchSuggestionsProviderFactory)  // joins when CurrentLocationSearchSuggestionsProviderFactory is matched

        // single<ApiService>(definition = ApiServiceFactory)  // joins when ApiServiceFactory is matched

        // single<ZoneCardFetcher>(definition = ZoneCardFetcherFactory)  // joins when ZoneCardFetcherFactory is matched

        // single<ActionHandler>(definition = ActionHandlerFactory)  // joins when ActionHandlerFactory is matched

        // single<FavouritePlacesSearchSuggestionsProvider>(definition = FavouritePlacesSearchSuggestionsProviderFactory)  // joins when FavouritePlacesSearchSuggestionsProviderFactory is matched

        // single<FavouritesRepository>(definition = FavouritesRepositoryFactory)  // joins when FavouritesRepositoryFactory is matched

        // single<TimetableApi>(definition = TimetableApiFactory)  // joins when TimetableApiFactory is matched

        // The object built here is registered only under SuspendableStep. Asking for
        // GamificationOptionsLoader by its own type finds no definition in this module.
        // single<SuspendableStep>(definition = GamificationFactory)  // joins when GamificationFactory is matched

        // single<AddressResolver>(definition = AddressResolverFactory)  // joins when AddressResolverFactory is matched

        // single<Callback>(definition = CallbackFactory)  // joins when CallbackFactory is matched

        // single<ZoneModeRepository>(definition = ZoneModeRepositoryFactory)  // joins when ZoneModeRepositoryFactory is matched

        // single<SZoneApi>(definition = SZoneApiFactory)  // joins when SZoneApiFactory is matched

        // single<LocationSource>(definition = LocationSourceFactory)  // joins when LocationSourceFactory is matched

        // single<ProfileNotificationsSource>(definition = ProfileNotificationsSourceFactory)  // joins when ProfileNotificationsSourceFactory is matched

        // single<SolneVia>(definition = SolneViaFactory)  // joins when SolneViaFactory is matched

        // single<RouteRepository>(definition = RouteRepositoryFactory)  // joins when RouteRepositoryFactory is matched

        // single<TravelCardDataSource>(definition = TravelCardDataSourceFactory)  // joins when TravelCardDataSourceFactory is matched

        // single<HomeDataSource>(definition = HomeDataSourceFactory)  // joins when HomeDataSourceFactory is matched

        single<AccessTokenStore>(definition = TwelfthServiceFactory)

        // single<MDataSource>(definition = MDataSourceFactory)  // joins when MDataSourceFactory is matched

        // single<MZoneUpdateApi>(definition = MZoneUpdateApiFactory)  // joins when MZoneUpdateApiFactory is matched

        // single<TimeSyncApi>(definition = TimeSyncApiFactory)  // joins when TimeSyncApiFactory is matched

        // single<AccessChecker>(definition = AccessCheckerFactory)  // joins when AccessCheckerFactory is matched

        // single<LocationRemoteSource>(definition = LocationRemoteSourceFactory)  // joins when LocationRemoteSourceFactory is matched

        // single<PlacesSearchSuggestionsProvider>(definition = PlacesSearchSuggestionsProviderFactory)  // joins when PlacesSearchSuggestionsProviderFactory is matched

        // single<UserService>(definition = UserServiceFactory)  // joins when UserServiceFactory is matched

        // single<ZoneFetchSource>(definition = ZoneFetchSourceFactory)  // joins when ZoneFetchSourceFactory is matched

        // single<ItineraryDataSource>(definition = ItineraryDataSourceFactory)  // joins when ItineraryDataSourceFactory is matched

        // single<SuggestionDataSource>(definition = SuggestionDataSourceFactory)  // joins when SuggestionDataSourceFactory is matched

        // single<SRouteRepository>(definition = SRouteRepositoryFactory)  // joins when SRouteRepositoryFactory is matched

        // single<VehicleRepository>(definition = VehicleRepositoryFactory)  // joins when VehicleRepositoryFactory is matched

        // single<ThemeLookup>(definition = ThemeLookupFactory)  // joins when ThemeLookupFactory is matched

        // single<BookingApi>(definition = BookingApiFactory)  // joins when BookingApiFactory is matched

        // single<TripPlanApi>(definition = TripPlanApiFactory)  // joins when TripPlanApiFactory is matched

        // single<StopApi>(definition = StopApiFactory)  // joins when StopApiFactory is matched

        // Also resolvable as PlaceApi
        // single<RecentSearchSuggestionsProvider>(definition = RecentSearchSuggestionsProviderFactory) bind PlaceApi::class  // joins when RecentSearchSuggestionsProviderFactory is matched

        // single<ReserveService>(definition = ReserveServiceFactory)  // joins when ReserveServiceFactory is matched

        // single<DataSource>(definition = DataSourceFactory)  // joins when DataSourceFactory is matched

        // single<PaymentApi>(definition = PaymentApiFactory)  // joins when PaymentApiFactory is matched

        // single<ParkingPhotoApi>(definition = ParkingPhotoApiFactory)  // joins when ParkingPhotoApiFactory is matched

        // single<RemoteSubmitter>(definition = RemoteSubmitterFactory)  // joins when RemoteSubmitterFactory is matched

        // single<DateRangeSource>(definition = DateRangeSourceFactory)  // joins when DateRangeSourceFactory is matched

        // single<AccountApi>(definition = AccountApiFactory)  // joins when AccountApiFactory is matched

        // single<TransitStopSearchSuggestionsProvider>(definition = TransitStopSearchSuggestionsProviderFactory)  // joins when TransitStopSearchSuggestionsProviderFactory is matched

        // single<ParkingApi>(definition = ParkingApiFactory)  // joins when ParkingApiFactory is matched

        // single<VehicleService>(definition = VehicleServiceFactory)  // joins when VehicleServiceFactory is matched

        // single<ZoneCardProductDataSource>(definition = ZoneCardProductDataSourceFactory)  // joins when ZoneCardProductDataSourceFactory is matched

        // single<UserProfileStore>(definition = UserProfileStoreFactory)  // joins when UserProfileStoreFactory is matched

        // single<TokenResolver>(definition = TokenResolverFactory)  // joins when TokenResolverFactory is matched
    }
}
