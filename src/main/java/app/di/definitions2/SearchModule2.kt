package app.di.definitions2

import permissions.AccessChecker
import user.UserService
import app.action.ActionHandler
import api.AccountApi
import api.BookingApi
import app.api.MZoneUpdateApi
import api.PaymentApi
import app.api.SZoneApi
import app.callback.Callback
import campaign.source.CampaignSource
import app.contact.ContactFormService
import app.data.DataSource
import app.calendar.DateRangeSource
import app.favourites.repository.FavouritesRepository
import app.home.HomeDataSource
import app.itinerary.source.ItineraryDataSource
import location.AddressResolver
import location.LocationSource
import location3.LocationRemoteSource
import profilenotifications.ProfileNotificationsSource
import parking2.ParkingApi
import photos.ParkingPhotoApi
import app.client.remote.PlaceSearchApi
import app.client.remote.TimetableApi
import app.meep.reserve.ReserveService
import app.route.RouteRepository
import app.route.SRouteRepository
import search.SearchRemoteSource
import app.search.suggestions.CurrentLocationSearchSuggestionsProvider
import app.search.suggestions.FavouritePlacesSearchSuggestionsProvider
import app.search.suggestions.PlacesSearchSuggestionsProvider
import app.search.suggestions.RecentSearchSuggestionsProvider
import app.search.suggestions.TransitStopSearchSuggestionsProvider
import remote.api2.ApiService
import app.source.Source
import app.steps.SuspendableStep
import app.storage.MDataSource
import remote.RemoteSubmitter
import app.search.data.SuggestionDataSource
import app.lookup.ThemeLookup
import app.timetable.TimetableRepository
import tokens.TokenResolver
import trip.api.PlaceApi
import trip.api.StopApi
import trip.api.TripPlanApi
import app.time.sync.TimeSyncApi
import paymentcards.source.TravelCardDataSource
import paymentcards.source.ZoneCardProductDataSource
import app.auth.AuthRepository
import app.user.MAccessTokenStore
import app.auth.SolneVia
import app.auth.UserProfileStore
import app.auth.UserSessionStore
import repository4.VehicleRepository
import vehicleservice.VehicleService
import app.zone.ZoneApi
import app.zone.ZoneModeRepository
import app.zone.ZoneRepository
import m9.ZoneFetchSource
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
        single(named("SearchProviders"), definition = SearchProviderListFactory)

        single<TimetableRepository>(definition = TimetableRepositoryFactory)

        single<UserSessionStore>(definition = UserSessionStoreFactory)

        single<Source>(definition = SourceFactory)

        single<AuthRepository>(definition = AuthRepositoryFactory)

        single<PlaceSearchApi>(definition = PlaceSearchApiFactory)

        single<CampaignSource>(definition = CampaignSourceFactory)

        single<ZoneRepository>(definition = ZoneRepositoryFactory)

        single<ZoneApi>(definition = ZoneApiFactory)

        single<SearchRemoteSource>(definition = SearchRemoteSourceFactory)

        single<ContactFormService>(definition = ContactFormServiceFactory)

        // The suggestion providers are registered one by one so that SearchProviderListFactory can
        // fetch each by type. The list then holds the same instances that direct consumers get.
        single<CurrentLocationSearchSuggestionsProvider>(definition = CurrentLocationSearchSuggestionsProviderFactory)

        single<ApiService>(definition = ApiServiceFactory)

        single<ZoneCardFetcher>(definition = ZoneCardFetcherFactory)

        single<ActionHandler>(definition = ActionHandlerFactory)

        single<FavouritePlacesSearchSuggestionsProvider>(definition = FavouritePlacesSearchSuggestionsProviderFactory)

        single<FavouritesRepository>(definition = FavouritesRepositoryFactory)

        single<TimetableApi>(definition = TimetableApiFactory)

        // The object built here is registered only under SuspendableStep. Asking for
        // GamificationOptionsLoader by its own type finds no definition in this module.
        single<SuspendableStep>(definition = GamificationFactory)

        single<AddressResolver>(definition = AddressResolverFactory)

        single<Callback>(definition = CallbackFactory)

        single<ZoneModeRepository>(definition = ZoneModeRepositoryFactory)

        single<SZoneApi>(definition = SZoneApiFactory)

        single<LocationSource>(definition = LocationSourceFactory)

        single<ProfileNotificationsSource>(definition = ProfileNotificationsSourceFactory)

        single<SolneVia>(definition = SolneViaFactory)

        single<RouteRepository>(definition = RouteRepositoryFactory)

        single<TravelCardDataSource>(definition = TravelCardDataSourceFactory)

        single<HomeDataSource>(definition = HomeDataSourceFactory)

        single<MAccessTokenStore>(definition = MAccessTokenStoreFactory)

        single<MDataSource>(definition = MDataSourceFactory)

        single<MZoneUpdateApi>(definition = MZoneUpdateApiFactory)

        single<TimeSyncApi>(definition = TimeSyncApiFactory)

        single<AccessChecker>(definition = AccessCheckerFactory)

        single<LocationRemoteSource>(definition = LocationRemoteSourceFactory)

        single<PlacesSearchSuggestionsProvider>(definition = PlacesSearchSuggestionsProviderFactory)

        single<UserService>(definition = UserServiceFactory)

        single<ZoneFetchSource>(definition = ZoneFetchSourceFactory)

        single<ItineraryDataSource>(definition = ItineraryDataSourceFactory)

        single<SuggestionDataSource>(definition = SuggestionDataSourceFactory)

        single<SRouteRepository>(definition = SRouteRepositoryFactory)

        single<VehicleRepository>(definition = VehicleRepositoryFactory)

        single<ThemeLookup>(definition = ThemeLookupFactory)

        single<BookingApi>(definition = BookingApiFactory)

        single<TripPlanApi>(definition = TripPlanApiFactory)

        single<StopApi>(definition = StopApiFactory)

        // Also resolvable as PlaceApi
        single<RecentSearchSuggestionsProvider>(definition = RecentSearchSuggestionsProviderFactory) bind PlaceApi::class

        single<ReserveService>(definition = ReserveServiceFactory)

        single<DataSource>(definition = DataSourceFactory)

        single<PaymentApi>(definition = PaymentApiFactory)

        single<ParkingPhotoApi>(definition = ParkingPhotoApiFactory)

        single<RemoteSubmitter>(definition = RemoteSubmitterFactory)

        single<DateRangeSource>(definition = DateRangeSourceFactory)

        single<AccountApi>(definition = AccountApiFactory)

        single<TransitStopSearchSuggestionsProvider>(definition = TransitStopSearchSuggestionsProviderFactory)

        single<ParkingApi>(definition = ParkingApiFactory)

        single<VehicleService>(definition = VehicleServiceFactory)

        single<ZoneCardProductDataSource>(definition = ZoneCardProductDataSourceFactory)

        single<UserProfileStore>(definition = UserProfileStoreFactory)

        single<TokenResolver>(definition = TokenResolverFactory)
    }
}
