/*
 * Fills a Koin module with singleton bindings for the app's services: repositories, use cases, API
 * holders, zone, payment, reserve and parking helpers, and session and notification state. The
 * single entry point is invoke. It takes a Module and calls single once per type, passing either a
 * definition value, a freshly constructed definition object, or an inline lambda that builds the
 * instance from get() lookups. No service instance is built while invoke runs. Koin stores each
 * factory under its class and calls it later, and at that point get() pulls collaborators from
 * whatever modules are loaded. The companion holds one shared instance of this function object.
 */
package app.di.definitions3

import accounts.AccountLinkHolder
import accounts.AccountLinkUseCase
import app.config.ConfigHolder
import app.config.SessionInfo
import app.di3.ServiceHolder
import app.holders.ContentHolder
import app.holders.ContactFormSubmitterHolder
import app.holders2.ConsentHolder
import app.holders2.DeviceHolder
import app.holders2.LocaleHolder
import app.holders2.SessionHolder
import app.holders2.UserAccountHolder
import app.itinerary.planning.ItineraryLimits
import app.itinerary.planning.ItinerarySearchPlanner
// import app.itinerary.planning.SearchRepository
import app.lottery.fetch.LotteryFetcher
import app.lottery.fetch.LotteryHolder
import app.meep.domain.usecases.trip.HandleTripStatusNotificationUseCase
import app.meep.itinerary.FirstItineraryLoader
import app.meep.itinerary.TripPlanService
import app.meep.itinerary.TripPlanTracker
import app.meep.itinerary.TripSearchService
import app.meep.login.AccountApiHolder
import app.meep.login.AuthApiHolder
import app.meep.login.AuthRepositoryBinding
import app.meep.login.LoginModuleDeps
import app.meep.login.LoginRepositoryHolder
import app.meep.login.LoginStateHolder
import app.meep.login.LoginUseCase
import app.meep.login.PhoneSignUpDependencies
import app.meep.login.ProfileApiHolder
import app.meep.login.ProfileRepositoryHolder
import app.meep.login.ResumeDependencies
import app.meep.login.SessionApiHolder
import app.meep.login.SessionRepositoryBinding
import app.meep.login.SessionRepositoryHolder
import app.meep.login.SessionRepositoryProvider
import app.meep.login.SessionUseCase
import app.meep.login.SettingsApiHolder
// import app.meep.login.SignOutUseCase
import app.meep.login.SignUpDependencies
import app.meep.login.SignUpRequestDependencies
import app.meep.login.SignUpResultDependencies
import app.meep.login.StringProvider
import app.meep.login.TimetableCache
import app.meep.login.TokenApiHolder
import app.meep.login.UserPresenceProvider
import app.meep.reserve2.LegReserveContext
import app.meep.reserve2.LegReserveReleaser
import app.meep.reserve2.LegStatusRepository
import app.meep.reserve2.ReserveApiHolder
import app.meep.reserve2.ReserveLegUseCase
import app.usecase.reserve.PostCancelReserveUseCase
import app.meep.usecase.ApiHolder
import app.meep.usecase.PaymentMethodLookup
import app.meep.usecase.StoreHolder
import app.meep.usecase.UserLookup
import app.meep.wrapper.ResourceHolder
import app.meep.zonecard2.BuyZoneCardProductUseCase
import app.meep.zonecard2.EmitterScope
import app.meep.zonecard2.FindDefaultUserPaymentMethodUseCase
import app.reserve.tickets.ReserveRepositoryHolder
import app.meep.zonecard2.KeyLookupHelper
import app.meep.zonecard2.KeyedFetchHelper
import app.meep.zonecard2.PaymentCacheRefresher
import app.meep.zonecard2.PaymentEligibilityChecker
import app.meep.zonecard2.PaymentRepositoryHolder
import app.meep.zonecard2.ZoneCardLinker
import app.meep.zonecard2.ZoneCardOfferUseCase
import app.meep.zonecard2.ZoneCardPaymentHolder
import app.meep.zonecard2.ZoneCardRepository
import app.meep.zonecard2.ZonePaymentHolder
import app.meep.zonecard2.ZonePaymentMethodFinder
import app.meep.zonecard2.ZonePaymentMethodsLoader
// import app.nav.wrapper.ItemWrapper
import app.pageload.PageLoader
import app.parking.usecase.AutoRegisterZoneHolder
import app.parking.usecase.BookingActiveZoneHolder
import app.parking.usecase.FavouriteVehicleHolder
import app.parking.usecase.ParkingPollHolder
import app.parking.usecase.ParkingRepositoryHolder
import app.parking.usecase.VehicleStatusHolder
import app.parking.usecase.VehicleRepositoryHolder
import zones2.ZoneDependencies
// import app.reserve.tickets.CreateReserveUseCase
import app.reserve.tickets.LocalStoreHolder
import app.reserve.tickets.SolneViaHolder
import app.reserve.tickets.ReserveChangeSink
import app.reserve.tickets.ReserveDependencies
import app.reserve.tickets.ReserveExpiryHolder
import app.reserve.tickets.ReserveFlowDependencies
import app.reserve.tickets.ReserveNotifier
import app.reserve.tickets.ReserveSourceHolder
import app.reserve.tickets.ReserveStoreHolder
import app.reserve.tickets.ReserveTicketResolver
import app.reserve.tickets.TicketListLoader
import app.reserve.tickets.TicketLookup
import app.reserve.tickets.TicketValidator
import app.reserve.tickets.TicketsDependencies
import app.reserve.tickets.TripPlanHolder
// import app.reserve.tickets.TripPlanner
import app.scheduling.Coordinator
import app.scheduling.ReminderHolder
import app.scheduling.RepositoryHolder
import app.scheduling.ScheduleHolder
import app.scheduling.ScheduledNotifier
import app.scheduling.TimerHolder
import app.search.merge.SuggestionSource
import app.session.PreferencesHolder
import app.session.SessionStateHolder
import app.session.UserHolder
import app.theme2.ThemeStateProvider
import app.usecase.reserve.PostBuyProductDependencies
import app.usecase.reserve.PostCancelReserveHolder
import app.usecase.reserve.PostCancelTicketHolder
import app.usecase.reserve.PostCreateReserveUseCase
import app.usecase.reserve.PostFinishReserveHolder
import app.usecase.reserve.PostLoginHolder
import app.usecase.reserve.PostLogoutHolder
import app.usecase.reserve.PostOpenAppHolder
import app.usecase.reserve.PostZoneChangeDependencies
import app.usecase.reserve.ZoneChangeUseCase
import app.version.AppVersionChecker
import app.zones2.ZoneRuleEvaluator
import token.AuthTokenFetcher
import token.TokenSource
import cache.CacheHolder
import cache.CacheReader
import campaign.redemption.CampaignRedeemer
import cards.ZoneCardBalanceHolder
import zonecard.ZoneCardHolder
import favourites.domain.FavouriteAddressSaver
import favourites.domain.FavouriteHolder
import favourites.domain.FavouriteNameSaver
import favourites.domain.JalveNiaNamer
import favourites.domain.JalveNiaUpdater
import favourites.domain.FavouriteRemoveHolder
import favourites.domain.FavouriteRunner
import favourites.domain.FavouriteSaver
import favourites.domain.FavouriteStopState
import ferry.CreateFerryReserveUseCase
import ferry.LoadFerryTicketsUseCase
import ferry.ReserveFerryUseCase
import survey.GatewayHolder
import gateway.GatewayRequestHolder
import tortaria.TortaRiaHolder
import tortaria.TortaRiaLoader
import itinerary.LegStopsUseCase
import itinerary.StopDependencies
import itinerary.StopListUseCase
// import itinerary.StopRoutesDependencies
import itinerary.StopRoutesLoader
import itinerary.StopRoutesModule
import itinerary.StopTimesUseCase
import itinerary.TripDependencies
import kotlin.jvm.internal.Lambda
import di.AppVersionCheckerDefinition
import di.CreateFerryReserveUseCaseDefinition
import di.FavouriteHolderDefinition
import di.FavouriteRemoveHolderDefinition
import di.FetchDependenciesDefinition
// import di.GetPromotionsUseCaseDefinition
import di.LoadAllZonesDefinition
import di.LoginModuleDepsDefinition
import di.PageLoaderDefinition
import di.RechargeEventBusDefinition
import di.ReminderHolderDefinition
import di.ReserveFlowDependenciesDefinition
import di.SessionUseCaseDefinition
import di.SettingsHolderDefinition
import di.TicketApiHolderDefinition
import di.TokenApiHolderDefinition
import di.TransitResourceLoaderDefinition
import di.ZoneRepositoryHolderDefinition
import notifications.InboxHolder
import notifications.NotificationBadgeHolder
import notifications.NotificationCounts
import notifications.NotificationSettingsHolder
import notifications.NotificationsHolder
import notifications.NotificationsUseCase
import notifications.ProfileSyncUseCase
import notifications.PromotionsHolder
import notifications.ReservesHolder
import notifications.ToggleNotifications
import org.koin.core.module.Module
// import place.location.CurrentLocationPlaceFlow
// import place.location.DistanceCalculator
import place.location.LocationSourceHolder
import place.location.NearbyPlaceSource
import place.location.PlaceLookup
import place.location.PlaceRepositoryHolder
import place.location.PlaceRepositoryWrapper
import place.location.PlaceSearchHelper
import place.location.PlaceSourceHolder
import place.location.PlaceSourceWrapper
// import place.location.ReadinessChecker
import place.location.RecentPlaceSource
import place.location.ZoneCenterResolver
import place.location.ZoneSourceWrapper
import promotions3.ClearPromotionsUseCase
import promotions3.GetPromotionsUseCase
import promotions3.MarkPromotionSeenUseCase
import promotions3.PromotionsFlowHolder
import promotions3.PromotionsSyncHolder
import promotions3.UnseenPromotionsFetcher
import promotions3.UnseenPromotionsInvoker
import providers.ProviderHolder
import app.meep.zonecard2.RechargeEventBus
import app.meep.zonecard2.ZoneCardPurchaser
import valrelor.ParkingPhotoSubmitter
import valrelor.ReserveTicketApiHolder
import valrelor.ReserveWithPayment
import valrelor.TicketApiHolder
import valrelor.TicketFetcher
import valrelor.TicketPaymentHolder
// import valrelor.TransportZoneFetcher
import valrelor.TransportZoneLoader
import valrelor.TripTicketContext
// import resources.ResourceLoader
import route.usecase.RouteUseCase
// import dependencies.MapDependencies
// import dependencies.ScreenDependencies
import screens.ScreenStateHolder
import app.search.merge.SuggestionList
import suggestions.SuggestionMerger
import app.zone.sync.CompanyZoneFilter
import app.zone.sync.DelayedSync
import app.zone.sync.NotificationSyncHolder
import app.zone.sync.PaymentSyncHolder
import app.zone.sync.ReserveSyncHolder
import app.zone.sync.RetryPolicy
import app.zone.sync.TripSyncHolder
import transit.filter.CompanyZoneFetcher
import transit.filter.FetchDependencies
// import transit.filter.StationFetcher
import transit.filter.TransitResourceLoader
import transit.filter.ZoneLookup
import zones2.FirstZoneOfType
import zones2.LoadAllZones
import zones2.VisibleTransportContext
import zones2.ZoneApiHolder
import zones2.ZoneIdResolver
import transportzones.ZoneListHolder
import zones2.ZoneModeLoader
import zones2.ZoneRepositoryHolder
import zones2.ZoneResolver
import transportzones.ZoneTypeLoader
import zones2.ZonesByTransport
import usecases.AccountHolder
import usecases.LoginHolder
import usecases.LogoutHolder
import usecases.ProfileHolder
import usecases.ProfileSyncHolder
// import usecases.ProfileUpdateUseCase
import usecases.TokenHolder
import usecases.TokenRefreshUseCase
import userAccess.AccessUseCases
import userAccess.AuthDependencies
import userAccess.AuthRepositoryHolder
import userAccess.Helper
import userAccess.LocationRepository
import userAccess.ReservationDependencies
import userAccess.ZonesDependencies
import zone.AreaCoordinateResolver
import zone.OperationAreaChecker
import zone.ServiceabilityChecker
import zone.SettingsHolder
import zone.lookup.CoordinateZoneChecker
import zone.lookup.ZoneContainmentChecker
import zone.lookup.ZoneFinder
import zone2.ZoneCacheHolder
import zone2.ZoneFlowFactory
import zone2.ZoneSelector
import app.payment.card.ZoneCardPaymentUseCase
import app.payment.card.ZoneCardGateway
// import zonecache.ZoneStateStore
import zone2.ZoneSyncHolder
import zone2.ZoneSyncer
import zonecard.flow.ZoneCardFlowDependencies
import zonecard.flow.ZoneCardNameDependencies
import zones.AirportZoneFinder
import zones.AirportZoneIdFinder
import zones.RemoteApiHolder
import zones.RemoteHolder
import zones.ZoneFetchContext
import zones.ZoneStoreHolder

/**
 * Registers the app's services as singletons in the given Koin module; each one is
 * queued for eager creation when the module is created at start.
 */
class AppServicesModule : Lambda<Unit>(1), Function1<Module, Unit> {
    /**
     * Runs once per module build. Every binding here has the same shape: the root scope, no name
     * qualifier, a singleton, and no secondary types. A consumer must therefore ask for the
     * exact registered class, and gets the one shared instance for the root scope. Asking for a
     * supertype or an interface it implements will not resolve.
     */
    override fun invoke(module: Module) {
        // The lambda for each type comes from its own shared definition object. The class literal
        // in each single is the lookup key, so the definition object's name has no effect
        // on which type is served. Registration only stores the factory; no instance is built here
        // unless the eager step below runs.
        // The eager step depends on the module-wide flag, which is read again for every binding.
        // If the flag is false, every singleton in this module is built on first use. If it is
        // true, every one is queued, because no binding here opts in or out on its own.
        // Queues this factory so the instance is built when Koin creates eager instances, not
        // on first lookup. Anything it depends on must already be resolvable at that time.
        module.single<PaymentRepositoryHolder>(definition = PaymentRepositoryHolderFactory)
        // Same pattern as above. Because the name qualifier is null, this holds the only
        // unqualified RepositoryHolder binding in the root scope from this module.
        // module.single<RepositoryHolder>(definition = MapSourceRepositoryHolderDefinition)  // bound once, by app.di.definitions3.AppModule (FerryTimetableRepositoryHolderDefinition)
        // The key is JalveNiaNamer::class even though the definition object carries a
        // different name. Changing the class literal changes what consumers can inject; renaming
        // the definition object does not.
        module.single<JalveNiaNamer>(definition = PairServiceDefinition)
        // Like most bindings here, the definition is passed as a plain value rather than
        // constructed on this line. Whatever object that name refers to is handed to Koin
        // unchanged on each run of invoke.
        module.single<FavouriteNameSaver>(definition = PairedNotificationDefinition)
        module.single<FavouriteAddressSaver>(definition = SearchFactory)
        // Unlike the value-style definitions around it, the parentheses call a constructor, so
        // each run of invoke creates a new ZoneCardLinkerDefinition. Koin keeps that object as the
        // factory and still builds ZoneCardLinker itself only once for the root scope.
        module.single<ZoneCardLinker>(definition = ZoneCardLinkerDefinition())
        // ZoneCardPaymentHolder, ZonePaymentHolder and ZoneCardPaymentUseCase are three separate
        // classes bound at different points in this list. Each is its own key with its own
        // singleton, so injecting one never yields another.
        module.single<ZoneCardPaymentHolder>(definition = ClientWrapperDefinition)
        // This is one of several parking bindings spread through the list, along with
        // AutoRegisterZoneHolder, BookingActiveZoneHolder, FavouriteVehicleHolder,
        // ParkingPollHolder, ParkingRepositoryHolder and VehicleRepositoryHolder. Their position
        // here has no effect on how they reach each other, because every get() runs only when an
        // instance is built.
        module.single<VehicleStatusHolder>(definition = PlacesStoreDefinition)
        // TripPlanHolder here is the class from app.reserve.tickets. TripPlanService and
        // TripPlanTracker, bound lower down, are separate keys and get separate singletons.
        module.single<TripPlanHolder>(definition = ModelAdapterFactory())
        // SessionRepositoryHolder, SessionRepositoryProvider and SessionRepositoryBinding are
        // registered as three keys. Koin gives each its own instance, so any shared state between
        // them must come from their definitions.
        module.single<SessionRepositoryHolder>(definition = AuthFactory)
        module.single<SessionHolder>(definition = SessionHolderDefinition())
        // The tickets' holders of the travel card data source (the cancel screen's list, the zone's products, the sale)
        // and the lottery's of the payment method data source.
        module.single<app.holders2.CookieHolder>(definition = ReaderWrapperFactory)
        // Written with its package because the short name TokenHolder is imported from usecases
        // and bound further down. The two are different classes and therefore different keys, and
        // a consumer gets whichever one it imports.
        module.single<app.holders2.TokenHolder>(definition = ReportFactory)
        // Same situation as the TokenHolder above. app.holders2.AccountHolder and
        // usecases.AccountHolder, bound later, are distinct keys, so changing an import in a
        // consumer silently switches which singleton it receives.
        module.single<app.holders2.AccountHolder>(definition = AdapterWrapperFactory)
        // Bound under its full name from app.holder2, with no import above to shorten it. A
        // consumer must import exactly this class to inject it.
        module.single<app.holder2.ClientHolder>(definition = PriceCacheDefinition)
        // ReserveLegUseCase comes from app.meep.reserve2, as do ReserveApiHolder,
        // LegReserveContext, LegReserveReleaser and LegStatusRepository further down. The five are
        // bound independently here, and any link between them lives in their own definitions.
        module.single<ReserveLegUseCase>(definition = ReserveLegUseCaseDefinition)
        // The definition here is a lower-case value. PostCancelReserveUseCase and the later
        // PostCancelReserveHolder, both from app.usecase.reserve, remain two separate keys.
        module.single<PostCancelReserveUseCase>(definition = pairedRepositoryFactory)
        // LoginHolder and LogoutHolder come from usecases, while PostLoginHolder and
        // PostLogoutHolder come from app.usecase.reserve. This module treats the four as unrelated
        // keys.
        module.single<LoginHolder>(definition = LoginHolderDefinition)
        module.single<LogoutHolder>(definition = ChannelBinderFactory())
        // TokenHolder uses TokenHolderFactory, which is distinct from the ClientWrapperFactory
        // used for ApiHolder.
        module.single<TokenHolder>(definition = TokenHolderFactory)
        // PageLoaderDefinition is imported from the di package, like the other definitions named
        // in the imports. Definitions with no import, such as the one on the next line, resolve
        // from this file's own package, app.di.definitions3.
        module.single<PageLoader>(definition = PageLoaderDefinition)
        module.single<ZoneContainmentChecker>(definition = ZoneContainmentCheckerDefinition)
        // ZoneContainmentChecker, OperationAreaChecker, ZoneFinder, CoordinateZoneChecker and
        // ServiceabilityChecker come from the zone packages. ZoneFinder is the only one of them
        // built by an inline lambda; the others hand Koin a definition.
        module.single<OperationAreaChecker>(definition = DataSourceWrapperDefinition)
        // ZoneFinder has no definition object; its four collaborators resolve by type.
        module.single<ZoneFinder> { ZoneFinder(get(), get(), get(), get()) }
        // This checker is registered after ZoneFinder. That does not matter if ZoneFinder's
        // constructor needs it, because Koin resolves the dependency when ZoneFinder is first
        // built, by which time the whole module is loaded.
        module.single<CoordinateZoneChecker>(definition = CoordinateZoneCheckerDefinition())
        module.single<TicketsDependencies>(definition = TicketsDependenciesDefinition)
        module.single<AccessUseCases>(definition = TripleServiceDefinition)
        module.single<SessionInfo>(definition = MinDistanceDefinition)
        module.single<ServiceabilityChecker>(definition = DeliveryFactory)
        // The instance is built inline. Each of the three get() calls takes its type from the
        // matching constructor parameter and runs only when Koin first creates this singleton. A
        // missing binding for any of them therefore fails at that moment, not during registration.
        module.single<BuyZoneCardProductUseCase> { BuyZoneCardProductUseCase(get(), get(), get()) }
        module.single<AppVersionChecker>(definition = AppVersionCheckerDefinition)
        module.single<SessionUseCase>(definition = SessionUseCaseDefinition)
        // zone.SettingsHolder takes the short name here. The notifications package's
        // SettingsHolder, bound later by its full name, is a different key with its own instance.
        module.single<SettingsHolder>(definition = SettingsHolderDefinition)
        // This is the userAccess AuthRepositoryHolder, built inline from one constructor argument.
        // The app.meep.login class of the same simple name is bound separately by its full name.
        module.single<AuthRepositoryHolder> { AuthRepositoryHolder(get()) }
        // The single get() infers its type from PaymentCacheRefresher's constructor parameter. If
        // that parameter is itself one of the singletons here, the same shared instance is passed
        // in, not a new one.
        module.single<PaymentCacheRefresher> { PaymentCacheRefresher(get()) }
        // module.single<SignOutUseCase>(definition = SignOutUseCaseDefinition.INSTANCE)  // bound once, by app.di.definitions3.AppModule (SignOutUseCaseDefinition)
        // module.single<CreateReserveUseCase>(definition = CreateReserveUseCaseDefinition.INSTANCE)  // bound once, by app.di.definitions3.AppModule (CreateReserveUseCaseDefinition)
        module.single<TokenRefreshUseCase>(definition = TokenRefreshUseCaseDefinition)
        // UserLookup and PaymentMethodLookup, bound far below, both come from app.meep.usecase,
        // but each is its own key.
        module.single<UserLookup>(definition = UserLookupDefinition)
        // ZoneDependencies (zones2) and ZonesDependencies (userAccess, next line) differ by one
        // letter and live in different packages. They are distinct keys, so a consumer gets
        // whichever class it names.
        module.single<ZoneDependencies>(definition = ZoneDependenciesFactory)
        module.single<ZonesDependencies>(definition = ZonesDependenciesFactory)
        // IoClientFactory() is constructed on each run of invoke, like every definition written
        // with parentheses. EmitterScope itself is still a single instance per root scope.
        module.single<EmitterScope>(definition = IoClientFactory())
        // JalveNiaUpdater and JalveNiaNamer, bound at the top, are separate keys with separate
        // singletons, even though both come from favourites.domain.
        module.single<JalveNiaUpdater>(definition = PairHolderDefinition)
        module.single<NotificationsHolder>(definition = TrackerWrapperDefinition)
        module.single<ToggleNotifications>(definition = ObserverWrapperDefinition)
        module.single<ParkingPhotoSubmitter>(definition = ParkingPhotoSubmitterDefinition)
        // ServiceHolder is imported from app.di3. Only that class resolves to this singleton.
        module.single<ServiceHolder>(definition = LocationSourceDefinition)
        // AuthTokenFetcher and TokenSource come from the token package. They are independent of
        // the usecases and app.holders2 TokenHolder bindings and of TokenApiHolder.
        module.single<AuthTokenFetcher>(definition = TicketRepositoryDefinition)
        module.single<TokenSource>(definition = MapTileClientDefinition)
        // Written with its full name because the short name AuthRepositoryHolder is taken by the
        // userAccess import bound above. The two must stay distinct keys for both to resolve.
        module.single<app.meep.login.AuthRepositoryHolder>(definition = CacheDefinition)
        module.single<ItineraryLimits>(definition = ItineraryDurationFilterDefinition)
        // Two collaborators are resolved by constructor parameter type when this use case is first
        // built. The lambda runs once per root scope, so both are fetched a single time.
        module.single<FindDefaultUserPaymentMethodUseCase> { FindDefaultUserPaymentMethodUseCase(get(), get()) }
        module.single<TripDependencies>(definition = TicketServiceDefinition)
        module.single<StopDependencies>(definition = PairedScheduleDefinition)
        // LegStopsUseCase, StopListUseCase and StopTimesUseCase all come from the itinerary
        // package, alongside StopDependencies, TripDependencies, StopRoutesLoader and
        // StopRoutesModule. Each is bound on its own line with its own factory.
        module.single<LegStopsUseCase>(definition = PairedServiceFactory())
        module.single<UserHolder>(definition = BinderAdapterFactory())
        module.single<FirstItineraryLoader>(definition = ServiceAdapterFactory())
        module.single<SessionRepositoryProvider>(definition = DependencyGatewayFactory())
        // app.meep.usecase.ApiHolder is the short name here, and zones.ApiHolder on the next line
        // is written out in full. These are two keys, and a consumer's import decides which one it
        // gets.
        module.single<ApiHolder>(definition = ClientWrapperFactory())
        module.single<zones.ApiHolder>(definition = ApiHolderFactory)
        module.single<PlaceRepositoryHolder>(definition = PlaceRepositoryHolderFactory)
        module.single<Coordinator>(definition = CoordinatorFactory)
        // The definition is read from the instance property of RemoteApiHolderDefinition on each
        // run of invoke, rather than being the object itself or a new construction.
        module.single<RemoteApiHolder>(definition = RemoteApiHolderDefinition.instance)
        module.single<FirstZoneOfType>(definition = SingleHolderDefinition)
        // AirportZoneFinder and AirportZoneIdFinder are two keys from the zones package, each with
        // its own singleton.
        module.single<AirportZoneFinder>(definition = AccountBundleFactory)
        module.single<AirportZoneIdFinder>(definition = RewardFactory)
        module.single<AccountApiHolder>(definition = AccountApiHolderFactory)
        module.single<UserAccountHolder>(definition = UserAccountHolderDefinition)
        // PageWrapperFactory() is constructed here, while the neighbouring AccountApiHolder and
        // UserAccountHolder pass definition values. Either form gives one AuthApiHolder per root
        // scope.
        module.single<AuthApiHolder>(definition = PageWrapperFactory())
        module.single<CompanyZoneFetcher>(definition = BookingServiceFactory)
        module.single<ResourceHolder>(definition = PushFactory)
        module.single<AreaCoordinateResolver>(definition = RemoteWrapperFactory)
        // module.single<CurrentLocationPlaceFlow>(definition = CurrentLocationPlaceFlowDefinition.INSTANCE)  // bound once, by app.di.definitions3.AppModule (CurrentLocationPlaceFlowDefinition)
        module.single<LoadAllZones>(definition = LoadAllZonesDefinition)
        module.single<VisibleTransportContext>(definition = TransportTypesOrderDefinition)
        // ZoneApi is written with its full package, and no import covers it. It is built inline
        // from one constructor argument when first requested, so it can be injected by any
        // definition below, including ZoneApiHolder's.
        module.single<repositories.ZoneApi> { repositories.ZoneApi(get()) }
        module.single<ZoneApiHolder>(definition = ZoneApiHolderDefinition())
        module.single<ZoneIdResolver>(definition = ZoneIdResolverDefinition())
        module.single<ZoneModeLoader>(definition = DepartureBoardDefinition)
        // The definition is named with its package because its import is commented out above. This
        // is the only binding for GetPromotionsUseCase in this module.
        module.single<GetPromotionsUseCase>(definition = di.GetPromotionsUseCaseDefinition)
        module.single<ZoneRepositoryHolder>(definition = ZoneRepositoryHolderDefinition)
        module.single<ReminderHolder>(definition = ReminderHolderDefinition)
        // module.single<DistanceCalculator>(definition = DistanceCalculatorDefinition.INSTANCE)  // bound once, by app.di.definitions3.AppModule (DistanceCalculatorDefinition)
        // module.single<LocationSourceHolder>(definition = LocationSourceHolderDefinition.INSTANCE)  // bound once, by app.di.definitions3.AppModule (LocationSourceHolderDefinition)
        module.single<PlaceRepositoryWrapper>(definition = ContextWrapperDefinition)
        // ReserveTicketApiHolder, TicketApiHolder and the two ReserveApiHolder classes are four
        // separate keys. A consumer asking for one never receives another's instance.
        module.single<ReserveTicketApiHolder>(definition = StorageWrapperDefinition)
        module.single<FavouriteHolder>(definition = FavouriteHolderDefinition)
        module.single<AutoRegisterZoneHolder>(definition = ClientPairDefinition)
        // module.single<MapDependencies>(definition = MapDependenciesDefinition)  // its definition is not in the build
        module.single<CampaignRedeemer>(definition = PaymentServiceFactory)
        // The ferry use cases, CreateFerryReserveUseCase, LoadFerryTicketsUseCase and
        // ReserveFerryUseCase, are bound at three separate points. Only their classes tie them
        // together; order is irrelevant to lookup.
        module.single<CreateFerryReserveUseCase>(definition = CreateFerryReserveUseCaseDefinition)
        // zones2.ZoneResolver takes the short name here. app.reserve.tickets.ZoneResolver, bound
        // further down by its full name, is a different key.
        module.single<ZoneResolver>(definition = ZoneResolverDefinition())
        // RemoteHolder is built inline from one constructor argument, resolved by type when the
        // singleton is first created.
        module.single<RemoteHolder> { RemoteHolder(get()) }
        module.single<ZoneFetchContext>(definition = PairProviderDefinition)
        module.single<ZoneStoreHolder>(definition = SettingsWrapperDefinition)
        module.single<LoginModuleDeps>(definition = LoginModuleDepsDefinition)
        // LotteryFetcher and LotteryHolder share the app.lottery.fetch package but are two keys.
        module.single<LotteryFetcher>(definition = GatewayWrapperFactory)
        module.single<ZonesByTransport>(definition = ZonesByTransportDefinition())
        module.single<ConfigHolder>(definition = SyncWorkerDefinition)
        module.single<GatewayHolder>(definition = ListenerWrapperDefinition)
        // Written with its package because the short name RepositoryHolder is imported from
        // app.scheduling. survey.RepositoryHolder, zones2.RepositoryHolder and that scheduling
        // class are three different keys.
        module.single<survey.RepositoryHolder>(definition = SecondaryProviderDefinition)
        module.single<PlaceSearchHelper>(definition = ConfigFactory)
        module.single<StopListUseCase>(definition = PairedServiceDefinition)
        module.single<ThemeStateProvider>(definition = ProxyWrapperDefinition)
        // PlaceSourceHolder and PlaceSourceWrapper are two keys from place.location.
        // PlaceRepositoryHolder and PlaceRepositoryWrapper form a second such pair.
        module.single<PlaceSourceHolder>(definition = LoggerWrapperFactory)
        module.single<InboxHolder>(definition = ServiceWrapperFactory)
        module.single<AuthDependencies>(definition = ProviderWrapperFactory())
        module.single<NotificationCounts>(definition = WrappedClientFactory())
        // KeyLookupHelper and KeyedFetchHelper, a few lines down, are both from
        // app.meep.zonecard2. Each gets its own singleton.
        module.single<KeyLookupHelper>(definition = UserSessionFactory)
        module.single<LocalStoreHolder>(definition = ResourceLoaderFactory())
        module.single<SolneViaHolder>(definition = SolneViaHolderDefinition)
        module.single<ZoneCardFlowDependencies>(definition = ZoneCardFlowDependenciesFactory)
        // The key is userAccess.Helper exactly. Any other class named Helper in another package
        // would not resolve to this instance.
        module.single<Helper>(definition = ReserveWithActionsHelperDefinition())
        // module.single<ReserveChangeSink>(definition = ReserveChangeChannelDefinition())  // bound once, by app.di7.ViewModelModule
        module.single<KeyedFetchHelper>(definition = KeyedFetchHelperFactory)
        module.single<PaymentEligibilityChecker>(definition = HolderFactory())
        module.single<ReserveWithPayment>(definition = AppReviewFactory)
        module.single<PlaceSourceWrapper>(definition = ReadOnlyWrapperDefinition)
        // module.single<ResourceLoader>(definition = ResourceLoaderDefinition.INSTANCE)  // bound once, by app.injection3.ServiceModule
        module.single<AccountHolder>(definition = AccountHolderDefinition())
        module.single<ClearPromotionsUseCase>(definition = PreferencesDefinition)
        module.single<ZoneCardNameDependencies>(definition = LocationServiceFactory)
        module.single<DeviceHolder>(definition = DeviceHolderDefinition)
        // ReserveDependencies, ReserveFlowDependencies, ReserveSourceHolder,
        // ReserveRepositoryHolder, ReserveStoreHolder and the other app.reserve.tickets bindings
        // are registered one by one. How they reach each other is decided in their definitions
        // through get().
        module.single<ReserveDependencies>(definition = ReserveDependenciesDefinition())
        module.single<ReserveFlowDependencies>(definition = ReserveFlowDependenciesDefinition)
        module.single<LegReserveContext>(definition = ItineraryRepositoryDefinition)
        module.single<ReserveSourceHolder>(definition = MapperWrapperFactory)
        // storeAdapterFactory is referenced as a lower-case value, the same form as
        // pairedRepositoryFactory and dataSourceFactory elsewhere in this list.
        module.single<ReserveRepositoryHolder>(definition = storeAdapterFactory)
        module.single<LocationRepository>(definition = ProviderAdapterFactory())
        module.single<ReserveStoreHolder>(definition = StationClientDefinition)
        module.single<ZoneLookup>(definition = ZoneLookupDefinition)
        // FetchDependencies, ZoneLookup, CompanyZoneFetcher and TransitResourceLoader come from
        // transit.filter. Two of their definitions are imported from di and the rest resolve from
        // this package.
        module.single<FetchDependencies>(definition = FetchDependenciesDefinition)
        // module.single<StationFetcher>(definition = StationFetcherDefinition.INSTANCE)  // bound once, by app.di.definitions3.AppModule (StationFetcherDefinition)
        module.single<TransitResourceLoader>(definition = TransitResourceLoaderDefinition)
        module.single<TicketApiHolder>(definition = TicketApiHolderDefinition)
        // module.single<SuggestionList>(definition = SuggestionListDefinition.INSTANCE)  // bound once, by app.di.definitions3.AppModule (SuggestionListDefinition)
        module.single<ZoneCacheHolder>(definition = TokenFactory)
        module.single<ZoneFlowFactory>(definition = ZoneFlowFactoryDefinition)
        // module.single<ScreenDependencies>(definition = LocationFactory)  // nothing implements its datasource.DataSource or session.UserSessionDeviceDispatcher
        // module.single<ItemWrapper>(definition = StopLookupDefinition)  // app/nav/wrapper is not in the build
        module.single<LoadFerryTicketsUseCase>(definition = LoadFerryTicketsUseCaseDefinition)
        module.single<NearbyPlaceSource>(definition = NearbyPlaceSourceDefinition)
        module.single<BookingActiveZoneHolder>(definition = StoreServiceFactory)
        // SuggestionSource (app.search.merge) and SuggestionMerger (suggestions), bound later, are
        // separate keys.
        module.single<SuggestionSource>(definition = SuggestionSourceDefinition())
        // ContentHolder and ContactFormSubmitterHolder (later) are two distinct keys with separate
        // singletons.
        module.single<ContentHolder> { ContentHolder(get()) }
        module.single<TicketFetcher>(definition = CombinedHolderDefinition)
        // module.single<StopRoutesDependencies>(definition = StopRoutesDependenciesDefinition.INSTANCE)  // bound once, by app.di.definitions3.AppModule (StopRoutesDependenciesDefinition)
        module.single<LotteryHolder>(definition = SourceWrapperDefinition)
        // ZoneTypeLoader and ZoneListHolder come from transportzones, not zones2, even though they
        // sit among the zones2 imports.
        module.single<ZoneTypeLoader>(definition = ZoneTypeLoaderDefinition)
        module.single<LegReserveReleaser>(definition = LegReserveReleaserDefinition())
        module.single<LegStatusRepository>(definition = JourneyMonitorDefinition)
        module.single<LoginRepositoryHolder>(definition = LoginRepositoryHolderDefinition())
        module.single<RecentPlaceSource>(definition = RecentPlaceSourceDefinition)
        module.single<PreferencesHolder>(definition = ReservationWrapperDefinition)
        module.single<SessionStateHolder>(definition = SessionStateHolderDefinition)
        // LoginUseCase, LoginStateHolder, LoginRepositoryHolder and LoginModuleDeps from
        // app.meep.login are each bound independently.
        module.single<LoginUseCase>(definition = LoginUseCaseFactory)
        module.single<FavouriteVehicleHolder>(definition = FavouriteVehicleHolderDefinition)
        module.single<ReservationDependencies>(definition = ReservationDependenciesFactory)
        module.single<ZoneSelector>(definition = ZoneSelectorDefinition)
        module.single<ZoneCardOfferUseCase>(definition = ListenerFactory())
        // ZoneCardHolder (zonecard), ZoneCardBalanceHolder (cards) and ZoneCardRepository
        // (app.meep.zonecard2) are three keys from three packages.
        module.single<ZoneCardHolder>(definition = ZoneCardHolderFactory)
        module.single<ZoneCardBalanceHolder>(definition = ZoneCardBalanceHolderDefinition)
        module.single<ZoneCardRepository>(definition = ZoneCardRepositoryFactory)
        module.single<ZonePaymentHolder>(definition = ZonePaymentHolderDefinition())
        module.single<MarkPromotionSeenUseCase>(definition = CacheWrapperFactory)
        module.single<ScreenStateHolder>(definition = ScreenStateHolderDefinition)
        // The definition is the lower-case value dataSourceFactory. ZoneSyncHolder is in zone2,
        // apart from the app.zone.sync holders bound further down.
        module.single<ZoneSyncHolder>(definition = dataSourceFactory)
        module.single<HandleTripStatusNotificationUseCase>(definition = TripStatusNotificationUseCaseFactory)
        module.single<ParkingPollHolder>(definition = ParkingPollHolderDefinition)
        module.single<PromotionsFlowHolder>(definition = ConfigWrapperFactory)
        module.single<TripPlanService>(definition = ClockWrapperFactory)
        module.single<RouteUseCase>(definition = RouteUseCaseDefinition)
        module.single<NotificationsUseCase>(definition = ReaderServiceFactory())
        module.single<SuggestionMerger>(definition = SuggestionMergerDefinition)
        module.single<ReserveTicketResolver>(definition = ReserveTicketResolverDefinition())
        // This ReserveApiHolder is the app.meep.reserve2 class. The next line binds
        // app.reserve.tickets.ReserveApiHolder under its full name, so the two coexist as separate
        // keys.
        module.single<ReserveApiHolder>(definition = ParkingReserveApiHolderDefinition())
        module.single<app.reserve.tickets.ReserveApiHolder>(definition = TicketsReserveApiHolderDefinition())
        module.single<ScheduleHolder>(definition = ScheduleHolderDefinition())
        module.single<FavouriteRemoveHolder>(definition = FavouriteRemoveHolderDefinition)
        module.single<FavouriteRunner>(definition = SettingsWrapperFactory)
        // module.single<ReadinessChecker>(definition = ReadinessCheckerDefinition.INSTANCE)  // bound once, by app.di.definitions3.AppModule (ReadinessCheckerDefinition)
        module.single<ZoneCenterResolver>(definition = CoordinateRouteDefinition)
        module.single<ZoneSourceWrapper>(definition = QuoteServiceDefinition)
        module.single<PlaceLookup>(definition = PlaceLookupDefinition)
        module.single<CompanyZoneFilter>(definition = CompanyListFactory())
        module.single<DelayedSync>(definition = CompositeRepositoryDefinition)
        // NotificationSyncHolder, PaymentSyncHolder, TripSyncHolder, DelayedSync,
        // CompanyZoneFilter and RetryPolicy all come from app.zone.sync. ReserveSyncHolder's
        // binding is commented out in this list.
        module.single<NotificationSyncHolder>(definition = NotificationSyncHolderDefinition)
        module.single<PaymentSyncHolder>(definition = PaymentSyncHolderDefinition)
        module.single<TicketListLoader>(definition = QuadServiceDefinition)
        // The sign-up dependency holders, PhoneSignUpDependencies, SignUpDependencies,
        // SignUpRequestDependencies and SignUpResultDependencies, are four separate keys spread
        // through the list.
        module.single<PhoneSignUpDependencies>(definition = PhoneSignUpDependenciesFactory)
        module.single<ProfileApiHolder>(definition = ProfileApiHolderDefinition)
        module.single<PromotionsSyncHolder>(definition = TripCalculatorDefinition)
        module.single<TicketLookup>(definition = TripStoreServiceFactory)
        module.single<ZoneListHolder>(definition = ZoneListHolderDefinition)
        module.single<StopRoutesLoader>(definition = RouteRepositoryDefinition)
        // UnseenPromotionsFetcher and UnseenPromotionsInvoker are two promotions3 keys, each with
        // its own singleton.
        module.single<UnseenPromotionsFetcher>(definition = CartFactory)
        module.single<ProfileSyncUseCase>(definition = FeaturesRepositoryFactory)
        module.single<ZoneRuleEvaluator>(definition = ZoneRuleEvaluatorDefinition)
        // usecases.ProfileHolder is built inline from one constructor argument. The next line
        // binds app.holders2.ProfileHolder through a definition, so there are two distinct
        // ProfileHolder singletons.
        module.single<ProfileHolder> { ProfileHolder(get()) }
        module.single<app.holders2.ProfileHolder>(definition = ProfileHolderFactory)
        // Written with its full name so that it does not clash with the zones2 ZoneResolver bound
        // under the short name.
        module.single<app.reserve.tickets.ZoneResolver>(definition = ZoneResolverFactory)
        module.single<CacheHolder>(definition = CacheHolderDefinition)
        module.single<TripPlanTracker>(definition = NotificationWrapperDefinition)
        // TortaRiaHolder and TortaRiaLoader, near the end, are separate keys from the tortaria
        // package.
        module.single<TortaRiaHolder>(definition = SessionHandlerDefinition)
        // module.single<TransportZoneFetcher>(definition = TransportZoneFetcherDefinition.INSTANCE)  // bound once, by app.di.definitions3.AppModule (TransportZoneFetcherDefinition)
        module.single<ZonePaymentMethodFinder>(definition = ZonePaymentMethodFinderFactory)
        module.single<ZonePaymentMethodsLoader>(definition = SessionSyncFactory)
        // The Post* bindings from here down are all from app.usecase.reserve, each bound once with
        // its own factory.
        module.single<PostBuyProductDependencies>(definition = TripPairServiceFactory)
        module.single<PostCancelReserveHolder>(definition = AccessorFactory())
        module.single<PostCancelTicketHolder>(definition = PostCancelTicketHolderDefinition)
        module.single<PostCreateReserveUseCase>(definition = PostCreateReserveUseCaseFactory)
        module.single<PostFinishReserveHolder>(definition = PostFinishReserveHolderFactory)
        module.single<PostLoginHolder>(definition = PostLoginHolderFactory)
        module.single<PostLogoutHolder>(definition = StoreConfigFactory)
        module.single<PostOpenAppHolder>(definition = ElvaNixFactory)
        // Written with its package. It is the third distinct RepositoryHolder key, after the
        // survey class and the short-named import from app.scheduling.
        module.single<zones2.RepositoryHolder>(definition = StoreWrapperDefinition)
        module.single<PostZoneChangeDependencies>(definition = CheckoutFactory)
        module.single<ZoneChangeUseCase>(definition = ProductFactory)
        module.single<LocaleHolder>(definition = LocaleHolderDefinition)
        module.single<ConsentHolder>(definition = ConsentHolderDefinition)
        module.single<RechargeEventBus>(definition = RechargeEventBusDefinition)
        module.single<FavouriteSaver>(definition = FavouriteSaverDefinition())
        module.single<PromotionsHolder>(definition = SearchIndexDefinition)
        module.single<FavouriteStopState>(definition = FavouriteStopStateDefinition)
        module.single<SessionApiHolder>(definition = CodecWrapperDefinition)
        module.single<ReservesHolder>(definition = ReservesHolderDefinition())
        // The notifications SettingsHolder is written in full because the short name belongs to
        // zone.SettingsHolder, bound earlier.
        module.single<notifications.SettingsHolder>(definition = NotificationsSettingsHolderDefinition())
        module.single<ResumeDependencies>(definition = ResumeDependenciesDefinition())
        module.single<SessionRepositoryBinding>(definition = DataWrapperFactory)
        module.single<ReserveFerryUseCase>(definition = ReserveFerryUseCaseDefinition)
        module.single<TransportZoneLoader>(definition = OrderFactory)
        module.single<StopRoutesModule>(definition = StopRoutesModuleDefinition)
        // module.single<ZoneSyncer>(definition = ZoneSyncerDefinition.INSTANCE)  // bound once, by app.di.definitions3.AppModule (ZoneSyncerDefinition)
        // module.single<ProfileUpdateUseCase>(definition = ProfileUpdateUseCaseDefinition.INSTANCE)  // usecases/ProfileUpdateUseCase.kt is not in the build
        module.single<ItinerarySearchPlanner>(definition = ItinerarySearchPlannerDefinition)
        module.single<StopTimesUseCase>(definition = TransitTimetableSortModeDefinition)
        // module.single<SearchRepository>(definition = SearchRepositoryDefinition.INSTANCE)  // bound once, by app.di.definitions3.AppModule (SearchRepositoryDefinition)
        // module.single<ZoneStateStore>(definition = ZoneStateStoreDefinition.INSTANCE)  // bound once, as a factory, by app.viewmodels.auth.AuthViewModelsModule
        module.single<SettingsApiHolder>(definition = CacheWrapperDefinition)
        module.single<PaymentMethodLookup>(definition = FavoritesRepositoryDefinition)
        module.single<AccountLinkHolder>(definition = AccountLinkHolderDefinition)
        module.single<GatewayRequestHolder>(definition = GatewayRequestHolderDefinition)
        // Built inline with one constructor argument, in the same form as ContentHolder. The
        // argument's type comes from ContactFormSubmitterHolder's constructor.
        module.single<ContactFormSubmitterHolder> { ContactFormSubmitterHolder(get()) }
        module.single<SignUpDependencies>(definition = SignUpDependenciesFactory)
        module.single<ScheduledNotifier>(definition = ApiClientDefinition)
        module.single<TimerHolder>(definition = AccountHandlerDefinition)
        module.single<StoreHolder>(definition = StoreHolderFactory)
        module.single<ParkingRepositoryHolder>(definition = ConverterFactory())
        module.single<VehicleRepositoryHolder>(definition = AnalyticsDefinition)
        module.single<CacheReader>(definition = CacheReaderDefinition)
        // module.single<ReserveSyncHolder>(definition = ReserveSyncHolderDefinition.INSTANCE)  // bound once, by app.di.definitions3.AppModule (ReserveSyncHolderDefinition)
        module.single<ZoneCardPaymentUseCase>(definition = TripPlannerDefinition)
        module.single<ZoneCardGateway>(definition = SessionClientDefinition)
        module.single<UnseenPromotionsInvoker>(definition = ClientHolderDefinition)
        module.single<TripSearchService>(definition = ScheduleWrapperDefinition)
        module.single<ProviderHolder>(definition = ProviderHolderDefinition)
        // OnboardingCounterFactory() is constructed on each invoke. RetryPolicy is still one
        // instance per root scope.
        module.single<RetryPolicy>(definition = OnboardingCounterFactory())
        module.single<TripSyncHolder>(definition = TripSyncHolderDefinition)
        module.single<ReserveExpiryHolder>(definition = ReserveExpiryHolderDefinition)
        module.single<SignUpRequestDependencies>(definition = IoServiceFactory)
        module.single<SignUpResultDependencies>(definition = SignUpResultDependenciesFactory)
        module.single<StringProvider>(definition = LocationGatewayDefinition)
        module.single<TimetableCache>(definition = TimetableCacheDefinition)
        module.single<TokenApiHolder>(definition = TokenApiHolderDefinition)
        module.single<TripTicketContext>(definition = PagingFactory)
        module.single<TicketPaymentHolder>(definition = TicketPaymentHolderDefinition)
        module.single<TortaRiaLoader>(definition = AnalyticsFactory)
        module.single<NotificationBadgeHolder>(definition = NotificationBadgeHolderDefinition)
        module.single<AccountLinkUseCase>(definition = AccountLinkUseCaseDefinition)
        module.single<TicketValidator>(definition = TicketValidatorDefinition)
        module.single<NotificationSettingsHolder>(definition = NotificationSettingsHolderDefinition)
        module.single<UserPresenceProvider>(definition = ConfigWrapperDefinition)
        module.single<LoginStateHolder>(definition = LoginStateHolderDefinition)
        module.single<ProfileSyncHolder>(definition = ProfileSyncHolderDefinition)
        module.single<ProfileRepositoryHolder>(definition = NetworkFactory)
        module.single<ReserveNotifier>(definition = ReserveNotifierDefinition)
        // app.meep.zonecard2.ZoneCardPurchaser takes the short name. zonecard.ZoneCardPurchaser on
        // the next line is a separate key with its own factory.
        module.single<ZoneCardPurchaser>(definition = SessionServiceFactory)
        module.single<zonecard.ZoneCardPurchaser>(definition = ZoneCardPurchaserFactory)
    }

    /**
     * The companion gives callers one ready instance of this function object instead of a new one
     * at each use.
     */
    companion object {
        /**
         * invoke keeps no state. If a module is built twice with this instance, value definitions
         * are reused, while every parenthesised definition, such as ZoneCardLinkerDefinition(), is
         * constructed once per build.
         */
        val instance: AppServicesModule = AppServicesModule()
    }
}
