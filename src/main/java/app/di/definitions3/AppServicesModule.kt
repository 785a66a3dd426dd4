package app.di.definitions3

import accounts.AccountLinkHolder
import accounts.AccountLinkUseCase
import app.config.ConfigHolder
import app.config.SessionInfo
import app.di3.ServiceHolder
import app.holders.ContentHolder
import app.holders.ContentHolderAlt
import app.holders2.ConsentHolder
import app.holders2.DeviceHolder
import app.holders2.LocaleHolder
import app.holders2.SessionHolder
import app.holders2.UserAccountHolder
import app.itinerary.planning.ItineraryLimits
import app.itinerary.planning.ItinerarySearchPlanner
import app.itinerary.planning.SearchRepository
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
import app.meep.login.SignOutUseCase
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
import app.meep.usecase.ApiHolder
import app.meep.usecase.PaymentMethodLookup
import app.meep.usecase.StoreHolder
import app.meep.usecase.UserLookup
import app.meep.wrapper.ResourceHolder
import app.meep.zonecard2.BuyZoneCardProductUseCase
import app.meep.zonecard2.EmitterScope
import app.meep.zonecard2.FindDefaultUserPaymentMethodUseCase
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
import app.nav.wrapper.ItemWrapper
import app.pageload.PageLoader
import app.parking.usecase.AutoRegisterZoneHolder
import app.parking.usecase.BookingActiveZoneHolder
import app.parking.usecase.FavouriteVehicleHolder
import app.parking.usecase.ParkingPollHolder
import app.parking.usecase.ParkingRepositoryHolder
import app.parking.usecase.VehicleStatusHolder
import zones2.ZoneDependencies
import app.reserve.tickets.CreateReserveUseCase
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
import app.reserve.tickets.TripPlanner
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
import sa.GatewayHolder
import gateway.GatewayRequestHolder
import tortaria.TortaRiaHolder
import tortaria.TortaRiaLoader
import inject.SingleRegistration
import itinerary.LegStopsUseCase
import itinerary.StopDependencies
import itinerary.StopListUseCase
import itinerary.StopRoutesDependencies
import itinerary.StopRoutesLoader
import itinerary.StopRoutesModule
import itinerary.StopTimesUseCase
import itinerary.TripDependencies
import kotlin.jvm.internal.Lambda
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
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import place.location.CurrentLocationPlaceFlow
import place.location.DistanceCalculator
import place.location.LocationSourceHolder
import place.location.NearbyPlaceSource
import place.location.PlaceLookup
import place.location.PlaceRepositoryHolder
import place.location.PlaceRepositoryWrapper
import place.location.PlaceSearchHelper
import place.location.PlaceSourceHolder
import place.location.PlaceSourceWrapper
import place.location.ReadinessChecker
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
import X9.RechargeEventBus
import recharge.ZoneCardPurchaser
import valrelor.ParkingPhotoSubmitter
import valrelor.ReserveTicketApiHolder
import valrelor.ReserveWithPayment
import valrelor.TicketApiHolder
import valrelor.TicketFetcher
import valrelor.TicketPaymentHolder
import valrelor.TransportZoneFetcher
import valrelor.TransportZoneLoader
import valrelor.TripTicketContext
import resources.ResourceLoader
import route.usecase.RouteUseCase
import dependencies.MapDependencies
import dependencies.ScreenDependencies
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
import transit.filter.StationFetcher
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
import transportzones.ZoneResolver
import transportzones.ZoneTypeLoader
import zones2.ZonesByTransport
import usecases.AccountHolder
import usecases.LoginHolder
import usecases.LogoutHolder
import usecases.ProfileHolder
import usecases.ProfileSyncHolder
import usecases.ProfileUpdateUseCase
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
import zonecache.ZoneStateStore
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
     * qualifier, Kind.Singleton, and no secondary types. A consumer must therefore ask for the
     * exact registered class, and gets the one shared instance for the root scope. Asking for a
     * supertype or an interface it implements will not resolve.
     */
    override fun invoke(module: Module) {
        // The lambda for each type comes from its own shared definition object. The class literal
        // in the BeanDefinition is the lookup key, so the definition object's name has no effect
        // on which type is served. Registration only stores the factory; no instance is built here
        // unless the eager step below runs.
        val paymentRepositoryHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PaymentRepositoryHolder::class, null, PaymentRepositoryHolderDefinition.instance, Kind.Singleton, emptyList()),
            module,
        )
        // The eager step depends on the module-wide flag, which is read again for every binding.
        // If the flag is false, every singleton in this module is built on first use. If it is
        // true, every one is queued, because no binding here opts in or out on its own.
        if (module._createdAtStart) {
            // Queues this factory so the instance is built when Koin creates eager instances, not
            // on first lookup. Anything it depends on must already be resolvable at that time.
            module.prepareForCreationAtStart(paymentRepositoryHolderFactory)
        }
        // Same pattern as above. Because the name qualifier is null, this holds the only
        // unqualified RepositoryHolder binding in the root scope from this module.
        val repositoryHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, RepositoryHolder::class, null, RepositoryHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(repositoryHolderFactory)
        }
        // The key is JalveNiaNamer::class even though the definition object carries a
        // different name. Changing the class literal changes what consumers can inject; renaming
        // the definition object does not.
        val jalveNiaNamerFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, JalveNiaNamer::class, null, PairServiceDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(jalveNiaNamerFactory)
        }
        // FavouriteNameSaver is keyed by class, and its definition object's name does not match
        // it. Treat the class literal as the contract.
        val favouriteNameSaverFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, FavouriteNameSaver::class, null, PairedNotificationDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(favouriteNameSaverFactory)
        }
        // FavouriteAddressSaver is served by SearchFactory.INSTANCE. The name mismatch does not
        // matter, because resolution uses the class only.
        val favouriteAddressSaverFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, FavouriteAddressSaver::class, null, SearchFactory.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(favouriteAddressSaverFactory)
        }
        val zoneCardLinkerFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneCardLinker::class, null, ZoneCardLinkerDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneCardLinkerFactory)
        }
        // ZoneCardPaymentHolder is bound through ClientWrapperDefinition. ApiHolder, further down,
        // uses ClientWrapperFactory, which is a different object, so the two are not the same
        // factory.
        val zoneCardPaymentHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneCardPaymentHolder::class, null, ClientWrapperDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneCardPaymentHolderFactory)
        }
        val vehicleStatusHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, VehicleStatusHolder::class, null, PlacesStoreDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(vehicleStatusHolderFactory)
        }
        // TripPlanHolder and TripPlanner (near the end) are separate class keys, each with its own
        // singleton. Registering one does not supply the other.
        val tripPlanHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TripPlanHolder::class, null, ModelAdapterFactory.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(tripPlanHolderFactory)
        }
        // SessionRepositoryHolder, SessionRepositoryProvider and SessionRepositoryBinding are
        // three distinct keys, each with its own factory and singleton. Injecting one never yields
        // the others.
        val sessionRepositoryHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SessionRepositoryHolder::class, null, AuthFactory.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(sessionRepositoryHolderFactory)
        }
        val sessionHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SessionHolder::class, null, SessionHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(sessionHolderFactory)
        }
        val reserveLegUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ReserveLegUseCase::class, null, ReserveLegUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(reserveLegUseCaseFactory)
        }
        val loginHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, LoginHolder::class, null, LoginHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(loginHolderFactory)
        }
        val logoutHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, LogoutHolder::class, null, ChannelBinderFactory.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(logoutHolderFactory)
        }
        // TokenHolder uses ClientWrapperFactory2, which is distinct from the ClientWrapperFactory
        // used for ApiHolder.
        val tokenHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TokenHolder::class, null, ClientWrapperFactory2.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(tokenHolderFactory)
        }
        val pageLoaderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PageLoader::class, null, PageLoaderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(pageLoaderFactory)
        }
        val zoneContainmentCheckerFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneContainmentChecker::class, null, ZoneContainmentCheckerDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneContainmentCheckerFactory)
        }
        val operationAreaCheckerFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, OperationAreaChecker::class, null, DataSourceWrapperDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(operationAreaCheckerFactory)
        }
        // A few definitions are reached through `instance` instead of `INSTANCE`; ZoneFinder is
        // one. Both spellings refer to a shared definition object, and the class literal is still
        // the only lookup key.
        val zoneFinderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneFinder::class, null, ZoneFinderDefinition.instance, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneFinderFactory)
        }
        val coordinateZoneCheckerFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, CoordinateZoneChecker::class, null, CoordinateZoneCheckerDefinition.instance, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(coordinateZoneCheckerFactory)
        }
        val ticketsDependenciesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TicketsDependencies::class, null, TicketsDependenciesDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(ticketsDependenciesFactory)
        }
        val accessUseCasesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AccessUseCases::class, null, TripleServiceDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(accessUseCasesFactory)
        }
        // SessionInfo is built by MinDistanceDefinition. Only the SessionInfo class decides what
        // this binding serves.
        val sessionInfoFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SessionInfo::class, null, MinDistanceDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(sessionInfoFactory)
        }
        val serviceabilityCheckerFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ServiceabilityChecker::class, null, DeliveryFactory.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(serviceabilityCheckerFactory)
        }
        val buyZoneCardProductUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, BuyZoneCardProductUseCase::class, null, BuyZoneCardProductUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(buyZoneCardProductUseCaseFactory)
        }
        val appVersionCheckerFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AppVersionChecker::class, null, AppVersionCheckerDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(appVersionCheckerFactory)
        }
        val sessionUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SessionUseCase::class, null, SessionUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(sessionUseCaseFactory)
        }
        val settingsHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SettingsHolder::class, null, SettingsHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(settingsHolderFactory)
        }
        val authRepositoryHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthRepositoryHolder::class, null, AuthRepositoryHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(authRepositoryHolderFactory)
        }
        val paymentCacheRefresherFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PaymentCacheRefresher::class, null, PaymentCacheRefresherDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(paymentCacheRefresherFactory)
        }
        val signOutUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SignOutUseCase::class, null, SignOutUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(signOutUseCaseFactory)
        }
        val createReserveUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, CreateReserveUseCase::class, null, CreateReserveUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(createReserveUseCaseFactory)
        }
        val tokenRefreshUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TokenRefreshUseCase::class, null, TokenRefreshUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(tokenRefreshUseCaseFactory)
        }
        val userLookupFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, UserLookup::class, null, UserLookupDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(userLookupFactory)
        }
        val zoneDependenciesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneDependencies::class, null, ZoneDependenciesDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneDependenciesFactory)
        }
        val zonesDependenciesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZonesDependencies::class, null, ZonesDependenciesDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zonesDependenciesFactory)
        }
        val emitterScopeFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, EmitterScope::class, null, ServiceBundleDefinitionThree.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(emitterScopeFactory)
        }
        val jalveNiaUpdaterFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, JalveNiaUpdater::class, null, PairHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(jalveNiaUpdaterFactory)
        }
        val notificationsHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, NotificationsHolder::class, null, TrackerWrapperDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(notificationsHolderFactory)
        }
        val toggleNotificationsFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ToggleNotifications::class, null, ObserverWrapperDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(toggleNotificationsFactory)
        }
        val parkingPhotoSubmitterFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ParkingPhotoSubmitter::class, null, ParkingPhotoSubmitterDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(parkingPhotoSubmitterFactory)
        }
        // ServiceHolder is keyed by its own class and is served through LocationSourceDefinition.
        // LocationSourceHolder further down has a separate binding.
        val serviceHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ServiceHolder::class, null, LocationSourceDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(serviceHolderFactory)
        }
        val authTokenFetcherFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthTokenFetcher::class, null, TicketRepositoryDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(authTokenFetcherFactory)
        }
        val tokenSourceFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TokenSource::class, null, MapTileClientDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(tokenSourceFactory)
        }
        // AuthRepositoryBinding and AuthRepositoryHolder are separate keys, each with its own
        // singleton.
        val authRepositoryBindingFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthRepositoryBinding::class, null, CacheDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(authRepositoryBindingFactory)
        }
        val itineraryLimitsFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ItineraryLimits::class, null, ItineraryDurationFilterDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(itineraryLimitsFactory)
        }
        val findDefaultUserPaymentMethodUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, FindDefaultUserPaymentMethodUseCase::class, null, PairedDependencyDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(findDefaultUserPaymentMethodUseCaseFactory)
        }
        val tripDependenciesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TripDependencies::class, null, TicketServiceDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(tripDependenciesFactory)
        }
        val stopDependenciesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, StopDependencies::class, null, PairedScheduleDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(stopDependenciesFactory)
        }
        val legStopsUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, LegStopsUseCase::class, null, PairedServiceFactory.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(legStopsUseCaseFactory)
        }
        val userHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, UserHolder::class, null, BinderAdapterFactory.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(userHolderFactory)
        }
        val firstItineraryLoaderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, FirstItineraryLoader::class, null, ServiceAdapterFactory.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(firstItineraryLoaderFactory)
        }
        val sessionRepositoryProviderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SessionRepositoryProvider::class, null, DependencyGatewayFactory.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(sessionRepositoryProviderFactory)
        }
        // ApiHolder is keyed only by its exact class. Holders with more specific names, such as
        // ReserveApiHolder or ZoneApiHolder, are separate bindings and do not resolve to this one.
        val apiHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ApiHolder::class, null, ClientWrapperFactory.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(apiHolderFactory)
        }
        val placeRepositoryHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PlaceRepositoryHolder::class, null, PlaceRepositoryHolderDefinition.instance, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(placeRepositoryHolderFactory)
        }
        val coordinatorFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, Coordinator::class, null, CoordinatorDefinition.instance, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(coordinatorFactory)
        }
        val remoteApiHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, RemoteApiHolder::class, null, RemoteApiHolderDefinition.instance, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(remoteApiHolderFactory)
        }
        val firstZoneOfTypeFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, FirstZoneOfType::class, null, FirstZoneOfTypeDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(firstZoneOfTypeFactory)
        }
        val airportZoneFinderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AirportZoneFinder::class, null, AirportZoneFinderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(airportZoneFinderFactory)
        }
        val airportZoneIdFinderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AirportZoneIdFinder::class, null, AirportZoneIdFinderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(airportZoneIdFinderFactory)
        }
        val accountApiHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AccountApiHolder::class, null, AccountApiHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(accountApiHolderFactory)
        }
        val userAccountHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, UserAccountHolder::class, null, UserAccountHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(userAccountHolderFactory)
        }
        val authApiHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthApiHolder::class, null, AuthApiHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(authApiHolderFactory)
        }
        val companyZoneFetcherFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, CompanyZoneFetcher::class, null, CompanyZoneFetcherDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(companyZoneFetcherFactory)
        }
        val resourceHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ResourceHolder::class, null, ResourceHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(resourceHolderFactory)
        }
        val areaCoordinateResolverFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AreaCoordinateResolver::class, null, AreaCoordinateResolverDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(areaCoordinateResolverFactory)
        }
        val currentLocationPlaceFlowFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, CurrentLocationPlaceFlow::class, null, CurrentLocationPlaceFlowDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(currentLocationPlaceFlowFactory)
        }
        val loadAllZonesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, LoadAllZones::class, null, LoadAllZonesDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(loadAllZonesFactory)
        }
        val visibleTransportContextFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, VisibleTransportContext::class, null, VisibleTransportContextDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(visibleTransportContextFactory)
        }
        val zoneApiHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneApiHolder::class, null, ZoneApiHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneApiHolderFactory)
        }
        val zoneIdResolverFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneIdResolver::class, null, ZoneIdResolverDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneIdResolverFactory)
        }
        val zoneModeLoaderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneModeLoader::class, null, ZoneModeLoaderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneModeLoaderFactory)
        }
        val getPromotionsUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GetPromotionsUseCase::class, null, GetPromotionsUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(getPromotionsUseCaseFactory)
        }
        val zoneRepositoryHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneRepositoryHolder::class, null, ZoneRepositoryHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneRepositoryHolderFactory)
        }
        val reminderHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ReminderHolder::class, null, ReminderHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(reminderHolderFactory)
        }
        val distanceCalculatorFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, DistanceCalculator::class, null, DistanceCalculatorDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(distanceCalculatorFactory)
        }
        val locationSourceHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, LocationSourceHolder::class, null, LocationSourceHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(locationSourceHolderFactory)
        }
        val placeRepositoryWrapperFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PlaceRepositoryWrapper::class, null, PlaceRepositoryWrapperDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(placeRepositoryWrapperFactory)
        }
        val reserveTicketApiHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ReserveTicketApiHolder::class, null, ReserveTicketApiHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(reserveTicketApiHolderFactory)
        }
        val favouriteHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, FavouriteHolder::class, null, FavouriteHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(favouriteHolderFactory)
        }
        val autoRegisterZoneHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AutoRegisterZoneHolder::class, null, AutoRegisterZoneHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(autoRegisterZoneHolderFactory)
        }
        val mapDependenciesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, MapDependencies::class, null, MapDependenciesDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(mapDependenciesFactory)
        }
        val campaignRedeemerFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, CampaignRedeemer::class, null, CampaignRedeemerDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(campaignRedeemerFactory)
        }
        val createFerryReserveUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, CreateFerryReserveUseCase::class, null, CreateFerryReserveUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(createFerryReserveUseCaseFactory)
        }
        val zoneResolverFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneResolver::class, null, ZoneResolverDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneResolverFactory)
        }
        val remoteHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, RemoteHolder::class, null, RemoteHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(remoteHolderFactory)
        }
        val zoneFetchContextFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneFetchContext::class, null, ZoneFetchContextDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneFetchContextFactory)
        }
        val zoneStoreHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneStoreHolder::class, null, ZoneStoreHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneStoreHolderFactory)
        }
        val loginModuleDepsFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, LoginModuleDeps::class, null, LoginModuleDepsDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(loginModuleDepsFactory)
        }
        val lotteryFetcherFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, LotteryFetcher::class, null, LotteryFetcherDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(lotteryFetcherFactory)
        }
        val zonesByTransportFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZonesByTransport::class, null, ZonesByTransportDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zonesByTransportFactory)
        }
        val configHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ConfigHolder::class, null, ConfigHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(configHolderFactory)
        }
        val gatewayHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GatewayHolder::class, null, GatewayHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(gatewayHolderFactory)
        }
        val placeSearchHelperFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PlaceSearchHelper::class, null, PlaceSearchHelperDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(placeSearchHelperFactory)
        }
        val stopListUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, StopListUseCase::class, null, StopListUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(stopListUseCaseFactory)
        }
        val themeStateProviderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ThemeStateProvider::class, null, ThemeStateProviderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(themeStateProviderFactory)
        }
        val placeSourceHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PlaceSourceHolder::class, null, PlaceSourceHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(placeSourceHolderFactory)
        }
        val inboxHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, InboxHolder::class, null, InboxHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(inboxHolderFactory)
        }
        val authDependenciesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AuthDependencies::class, null, AuthDependenciesDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(authDependenciesFactory)
        }
        val notificationCountsFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, NotificationCounts::class, null, NotificationCountsDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(notificationCountsFactory)
        }
        val keyLookupHelperFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, KeyLookupHelper::class, null, KeyLookupHelperDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(keyLookupHelperFactory)
        }
        val localStoreHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, LocalStoreHolder::class, null, LocalStoreHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(localStoreHolderFactory)
        }
        val solneViaHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SolneViaHolder::class, null, SolneViaHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(solneViaHolderFactory)
        }
        val zoneCardFlowDependenciesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneCardFlowDependencies::class, null, ZoneCardFlowDependenciesDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneCardFlowDependenciesFactory)
        }
        // Helper is bound by its exact class and has no qualifier. Any other class named Helper in
        // a different package needs its own key.
        val helperFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, Helper::class, null, HelperDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(helperFactory)
        }
        val reserveChangeSinkFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ReserveChangeSink::class, null, ReserveChangeSinkDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(reserveChangeSinkFactory)
        }
        val keyedFetchHelperFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, KeyedFetchHelper::class, null, KeyedFetchHelperDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(keyedFetchHelperFactory)
        }
        val paymentEligibilityCheckerFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PaymentEligibilityChecker::class, null, PaymentEligibilityCheckerDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(paymentEligibilityCheckerFactory)
        }
        val reserveWithPaymentFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ReserveWithPayment::class, null, ReserveWithPaymentDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(reserveWithPaymentFactory)
        }
        val placeSourceWrapperFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PlaceSourceWrapper::class, null, PlaceSourceWrapperDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(placeSourceWrapperFactory)
        }
        val resourceLoaderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ResourceLoader::class, null, ResourceLoaderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(resourceLoaderFactory)
        }
        val accountHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AccountHolder::class, null, AccountHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(accountHolderFactory)
        }
        val clearPromotionsUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ClearPromotionsUseCase::class, null, ClearPromotionsUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(clearPromotionsUseCaseFactory)
        }
        val zoneCardNameDependenciesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneCardNameDependencies::class, null, ZoneCardNameDependenciesDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneCardNameDependenciesFactory)
        }
        val deviceHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, DeviceHolder::class, null, DeviceHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(deviceHolderFactory)
        }
        val reserveDependenciesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ReserveDependencies::class, null, ReserveDependenciesDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(reserveDependenciesFactory)
        }
        val reserveFlowDependenciesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ReserveFlowDependencies::class, null, ReserveFlowDependenciesDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(reserveFlowDependenciesFactory)
        }
        val legReserveContextFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, LegReserveContext::class, null, LegReserveContextDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(legReserveContextFactory)
        }
        val reserveSourceHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ReserveSourceHolder::class, null, ReserveSourceHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(reserveSourceHolderFactory)
        }
        val locationRepositoryFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, LocationRepository::class, null, LocationRepositoryDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(locationRepositoryFactory)
        }
        val reserveStoreHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ReserveStoreHolder::class, null, ReserveStoreHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(reserveStoreHolderFactory)
        }
        val zoneLookupFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneLookup::class, null, ZoneLookupDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneLookupFactory)
        }
        val fetchDependenciesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, FetchDependencies::class, null, FetchDependenciesDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(fetchDependenciesFactory)
        }
        val stationFetcherFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, StationFetcher::class, null, StationFetcherDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(stationFetcherFactory)
        }
        val transitResourceLoaderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TransitResourceLoader::class, null, TransitResourceLoaderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(transitResourceLoaderFactory)
        }
        val ticketApiHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TicketApiHolder::class, null, TicketApiHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(ticketApiHolderFactory)
        }
        val suggestionListFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SuggestionList::class, null, SuggestionListDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(suggestionListFactory)
        }
        val zoneCacheHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneCacheHolder::class, null, ZoneCacheHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneCacheHolderFactory)
        }
        val zoneFlowFactoryFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneFlowFactory::class, null, ZoneFlowFactoryDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneFlowFactoryFactory)
        }
        val screenDependenciesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ScreenDependencies::class, null, ScreenDependenciesDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(screenDependenciesFactory)
        }
        val itemWrapperFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ItemWrapper::class, null, ItemWrapperDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(itemWrapperFactory)
        }
        val loadFerryTicketsUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, LoadFerryTicketsUseCase::class, null, LoadFerryTicketsUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(loadFerryTicketsUseCaseFactory)
        }
        val nearbyPlaceSourceFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, NearbyPlaceSource::class, null, NearbyPlaceSourceDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(nearbyPlaceSourceFactory)
        }
        val bookingActiveZoneHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, BookingActiveZoneHolder::class, null, BookingActiveZoneHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(bookingActiveZoneHolderFactory)
        }
        val suggestionSourceFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SuggestionSource::class, null, SuggestionSourceDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(suggestionSourceFactory)
        }
        // ContentHolder and ContentHolderAlt (later) are two distinct keys with separate
        // singletons.
        val contentHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ContentHolder::class, null, ContentHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(contentHolderFactory)
        }
        val ticketFetcherFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TicketFetcher::class, null, TicketFetcherDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(ticketFetcherFactory)
        }
        val stopRoutesDependenciesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, StopRoutesDependencies::class, null, StopRoutesDependenciesDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(stopRoutesDependenciesFactory)
        }
        val lotteryHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, LotteryHolder::class, null, LotteryHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(lotteryHolderFactory)
        }
        val zoneTypeLoaderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneTypeLoader::class, null, ZoneTypeLoaderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneTypeLoaderFactory)
        }
        val legReserveReleaserFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, LegReserveReleaser::class, null, LegReserveReleaserDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(legReserveReleaserFactory)
        }
        val legStatusRepositoryFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, LegStatusRepository::class, null, LegStatusRepositoryDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(legStatusRepositoryFactory)
        }
        val loginRepositoryHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, LoginRepositoryHolder::class, null, LoginRepositoryHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(loginRepositoryHolderFactory)
        }
        val recentPlaceSourceFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, RecentPlaceSource::class, null, RecentPlaceSourceDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(recentPlaceSourceFactory)
        }
        val preferencesHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PreferencesHolder::class, null, PreferencesHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(preferencesHolderFactory)
        }
        val sessionStateHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SessionStateHolder::class, null, SessionStateHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(sessionStateHolderFactory)
        }
        val loginUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, LoginUseCase::class, null, LoginUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(loginUseCaseFactory)
        }
        val favouriteVehicleHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, FavouriteVehicleHolder::class, null, FavouriteVehicleHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(favouriteVehicleHolderFactory)
        }
        val reservationDependenciesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ReservationDependencies::class, null, ReservationDependenciesDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(reservationDependenciesFactory)
        }
        val zoneSelectorFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneSelector::class, null, ZoneSelectorDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneSelectorFactory)
        }
        val zoneCardOfferUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneCardOfferUseCase::class, null, ZoneCardOfferUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneCardOfferUseCaseFactory)
        }
        val zoneCardHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneCardHolder::class, null, ZoneCardHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneCardHolderFactory)
        }
        val zoneCardBalanceHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneCardBalanceHolder::class, null, ZoneCardBalanceHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneCardBalanceHolderFactory)
        }
        val zoneCardRepositoryFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneCardRepository::class, null, ZoneCardRepositoryDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneCardRepositoryFactory)
        }
        val zonePaymentHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZonePaymentHolder::class, null, ZonePaymentHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zonePaymentHolderFactory)
        }
        val markPromotionSeenUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, MarkPromotionSeenUseCase::class, null, MarkPromotionSeenUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(markPromotionSeenUseCaseFactory)
        }
        val screenStateHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ScreenStateHolder::class, null, ScreenStateHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(screenStateHolderFactory)
        }
        val zoneSyncHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneSyncHolder::class, null, ZoneSyncHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneSyncHolderFactory)
        }
        val handleTripStatusNotificationUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, HandleTripStatusNotificationUseCase::class, null, HandleTripStatusNotificationUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(handleTripStatusNotificationUseCaseFactory)
        }
        val parkingPollHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ParkingPollHolder::class, null, ParkingPollHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(parkingPollHolderFactory)
        }
        val promotionsFlowHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PromotionsFlowHolder::class, null, PromotionsFlowHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(promotionsFlowHolderFactory)
        }
        val tripPlanServiceFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TripPlanService::class, null, TripPlanServiceDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(tripPlanServiceFactory)
        }
        val routeUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, RouteUseCase::class, null, RouteUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(routeUseCaseFactory)
        }
        val notificationsUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, NotificationsUseCase::class, null, NotificationsUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(notificationsUseCaseFactory)
        }
        val suggestionMergerFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SuggestionMerger::class, null, SuggestionMergerDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(suggestionMergerFactory)
        }
        val reserveTicketResolverFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ReserveTicketResolver::class, null, ReserveTicketResolverDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(reserveTicketResolverFactory)
        }
        val reserveApiHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ReserveApiHolder::class, null, ReserveApiHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(reserveApiHolderFactory)
        }
        val scheduleHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ScheduleHolder::class, null, ScheduleHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(scheduleHolderFactory)
        }
        val favouriteRemoveHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, FavouriteRemoveHolder::class, null, FavouriteRemoveHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(favouriteRemoveHolderFactory)
        }
        val favouriteRunnerFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, FavouriteRunner::class, null, FavouriteRunnerDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(favouriteRunnerFactory)
        }
        val readinessCheckerFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ReadinessChecker::class, null, ReadinessCheckerDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(readinessCheckerFactory)
        }
        val zoneCenterResolverFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneCenterResolver::class, null, ZoneCenterResolverDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneCenterResolverFactory)
        }
        val zoneSourceWrapperFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneSourceWrapper::class, null, ZoneSourceWrapperDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneSourceWrapperFactory)
        }
        val placeLookupFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PlaceLookup::class, null, PlaceLookupDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(placeLookupFactory)
        }
        val companyZoneFilterFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, CompanyZoneFilter::class, null, CompanyZoneFilterDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(companyZoneFilterFactory)
        }
        val delayedSyncFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, DelayedSync::class, null, DelayedSyncDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(delayedSyncFactory)
        }
        val notificationSyncHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, NotificationSyncHolder::class, null, NotificationSyncHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(notificationSyncHolderFactory)
        }
        val paymentSyncHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PaymentSyncHolder::class, null, PaymentSyncHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(paymentSyncHolderFactory)
        }
        val ticketListLoaderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TicketListLoader::class, null, TicketListLoaderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(ticketListLoaderFactory)
        }
        val phoneSignUpDependenciesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PhoneSignUpDependencies::class, null, PhoneSignUpDependenciesDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(phoneSignUpDependenciesFactory)
        }
        val profileApiHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ProfileApiHolder::class, null, ProfileApiHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(profileApiHolderFactory)
        }
        val promotionsSyncHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PromotionsSyncHolder::class, null, PromotionsSyncHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(promotionsSyncHolderFactory)
        }
        val ticketLookupFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TicketLookup::class, null, TicketLookupDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(ticketLookupFactory)
        }
        val zoneListHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneListHolder::class, null, ZoneListHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneListHolderFactory)
        }
        val stopRoutesLoaderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, StopRoutesLoader::class, null, StopRoutesLoaderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(stopRoutesLoaderFactory)
        }
        val unseenPromotionsFetcherFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, UnseenPromotionsFetcher::class, null, UnseenPromotionsFetcherDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(unseenPromotionsFetcherFactory)
        }
        val profileSyncUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ProfileSyncUseCase::class, null, ProfileSyncUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(profileSyncUseCaseFactory)
        }
        val zoneRuleEvaluatorFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneRuleEvaluator::class, null, ZoneRuleEvaluatorDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneRuleEvaluatorFactory)
        }
        val profileHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ProfileHolder::class, null, ProfileHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(profileHolderFactory)
        }
        val cacheHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, CacheHolder::class, null, CacheHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(cacheHolderFactory)
        }
        val tripPlanTrackerFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TripPlanTracker::class, null, TripPlanTrackerDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(tripPlanTrackerFactory)
        }
        val tortaRiaHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TortaRiaHolder::class, null, TortaRiaHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(tortaRiaHolderFactory)
        }
        val transportZoneFetcherFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TransportZoneFetcher::class, null, TransportZoneFetcherDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(transportZoneFetcherFactory)
        }
        val zonePaymentMethodFinderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZonePaymentMethodFinder::class, null, ZonePaymentMethodFinderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zonePaymentMethodFinderFactory)
        }
        val zonePaymentMethodsLoaderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZonePaymentMethodsLoader::class, null, ZonePaymentMethodsLoaderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zonePaymentMethodsLoaderFactory)
        }
        val postBuyProductDependenciesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PostBuyProductDependencies::class, null, PostBuyProductDependenciesDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(postBuyProductDependenciesFactory)
        }
        val postCancelReserveHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PostCancelReserveHolder::class, null, PostCancelReserveHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(postCancelReserveHolderFactory)
        }
        val postCancelTicketHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PostCancelTicketHolder::class, null, PostCancelTicketHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(postCancelTicketHolderFactory)
        }
        val postCreateReserveUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PostCreateReserveUseCase::class, null, PostCreateReserveUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(postCreateReserveUseCaseFactory)
        }
        val postFinishReserveHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PostFinishReserveHolder::class, null, PostFinishReserveHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(postFinishReserveHolderFactory)
        }
        val postLoginHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PostLoginHolder::class, null, PostLoginHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(postLoginHolderFactory)
        }
        val postLogoutHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PostLogoutHolder::class, null, PostLogoutHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(postLogoutHolderFactory)
        }
        val postOpenAppHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PostOpenAppHolder::class, null, PostOpenAppHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(postOpenAppHolderFactory)
        }
        val postZoneChangeDependenciesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PostZoneChangeDependencies::class, null, PostZoneChangeDependenciesDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(postZoneChangeDependenciesFactory)
        }
        val zoneChangeUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneChangeUseCase::class, null, ZoneChangeUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneChangeUseCaseFactory)
        }
        val localeHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, LocaleHolder::class, null, LocaleHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(localeHolderFactory)
        }
        val consentHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ConsentHolder::class, null, ConsentHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(consentHolderFactory)
        }
        // RechargeEventBus is a single instance for the root scope. Every consumer that injects it
        // shares the same object.
        val rechargeEventBusFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, RechargeEventBus::class, null, RechargeEventBusDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(rechargeEventBusFactory)
        }
        val favouriteSaverFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, FavouriteSaver::class, null, FavouriteSaverDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(favouriteSaverFactory)
        }
        val promotionsHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PromotionsHolder::class, null, PromotionsHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(promotionsHolderFactory)
        }
        val favouriteStopStateFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, FavouriteStopState::class, null, FavouriteStopStateDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(favouriteStopStateFactory)
        }
        val sessionApiHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SessionApiHolder::class, null, SessionApiHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(sessionApiHolderFactory)
        }
        val reservesHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ReservesHolder::class, null, ReservesHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(reservesHolderFactory)
        }
        val resumeDependenciesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ResumeDependencies::class, null, ResumeDependenciesDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(resumeDependenciesFactory)
        }
        val sessionRepositoryBindingFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SessionRepositoryBinding::class, null, SessionRepositoryBindingDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(sessionRepositoryBindingFactory)
        }
        val reserveFerryUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ReserveFerryUseCase::class, null, ReserveFerryUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(reserveFerryUseCaseFactory)
        }
        val transportZoneLoaderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TransportZoneLoader::class, null, TransportZoneLoaderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(transportZoneLoaderFactory)
        }
        val stopRoutesModuleFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, StopRoutesModule::class, null, StopRoutesModuleDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(stopRoutesModuleFactory)
        }
        val zoneSyncerFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneSyncer::class, null, ZoneSyncerDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneSyncerFactory)
        }
        val profileUpdateUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ProfileUpdateUseCase::class, null, ProfileUpdateUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(profileUpdateUseCaseFactory)
        }
        val itinerarySearchPlannerFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ItinerarySearchPlanner::class, null, ItinerarySearchPlannerDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(itinerarySearchPlannerFactory)
        }
        val stopTimesUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, StopTimesUseCase::class, null, StopTimesUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(stopTimesUseCaseFactory)
        }
        val searchRepositoryFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SearchRepository::class, null, SearchRepositoryDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(searchRepositoryFactory)
        }
        val zoneStateStoreFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneStateStore::class, null, ZoneStateStoreDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneStateStoreFactory)
        }
        val settingsApiHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SettingsApiHolder::class, null, SettingsApiHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(settingsApiHolderFactory)
        }
        val paymentMethodLookupFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, PaymentMethodLookup::class, null, PaymentMethodLookupDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(paymentMethodLookupFactory)
        }
        val accountLinkHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AccountLinkHolder::class, null, AccountLinkHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(accountLinkHolderFactory)
        }
        val gatewayRequestHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, GatewayRequestHolder::class, null, GatewayRequestHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(gatewayRequestHolderFactory)
        }
        val contentHolderAltFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ContentHolderAlt::class, null, ContentHolderAltDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(contentHolderAltFactory)
        }
        val signUpDependenciesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SignUpDependencies::class, null, SignUpDependenciesDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(signUpDependenciesFactory)
        }
        val scheduledNotifierFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ScheduledNotifier::class, null, ScheduledNotifierDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(scheduledNotifierFactory)
        }
        val timerHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TimerHolder::class, null, TimerHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(timerHolderFactory)
        }
        val storeHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, StoreHolder::class, null, StoreHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(storeHolderFactory)
        }
        val parkingRepositoryHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ParkingRepositoryHolder::class, null, ParkingRepositoryHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(parkingRepositoryHolderFactory)
        }
        val cacheReaderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, CacheReader::class, null, CacheReaderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(cacheReaderFactory)
        }
        val reserveSyncHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ReserveSyncHolder::class, null, ReserveSyncHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(reserveSyncHolderFactory)
        }
        val tripPlannerFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TripPlanner::class, null, TripPlannerDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(tripPlannerFactory)
        }
        val unseenPromotionsInvokerFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, UnseenPromotionsInvoker::class, null, UnseenPromotionsInvokerDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(unseenPromotionsInvokerFactory)
        }
        val tripSearchServiceFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TripSearchService::class, null, TripSearchServiceDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(tripSearchServiceFactory)
        }
        val providerHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ProviderHolder::class, null, ProviderHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(providerHolderFactory)
        }
        val retryPolicyFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, RetryPolicy::class, null, RetryPolicyDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(retryPolicyFactory)
        }
        val tripSyncHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TripSyncHolder::class, null, TripSyncHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(tripSyncHolderFactory)
        }
        val reserveExpiryHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ReserveExpiryHolder::class, null, ReserveExpiryHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(reserveExpiryHolderFactory)
        }
        val signUpRequestDependenciesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SignUpRequestDependencies::class, null, SignUpRequestDependenciesDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(signUpRequestDependenciesFactory)
        }
        val signUpResultDependenciesFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, SignUpResultDependencies::class, null, SignUpResultDependenciesDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(signUpResultDependenciesFactory)
        }
        val stringProviderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, StringProvider::class, null, StringProviderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(stringProviderFactory)
        }
        val timetableCacheFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TimetableCache::class, null, TimetableCacheDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(timetableCacheFactory)
        }
        val tokenApiHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TokenApiHolder::class, null, TokenApiHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(tokenApiHolderFactory)
        }
        val tripTicketContextFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TripTicketContext::class, null, TripTicketContextDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(tripTicketContextFactory)
        }
        val ticketPaymentHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TicketPaymentHolder::class, null, TicketPaymentHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(ticketPaymentHolderFactory)
        }
        val tortaRiaLoaderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TortaRiaLoader::class, null, TortaRiaLoaderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(tortaRiaLoaderFactory)
        }
        val notificationBadgeHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, NotificationBadgeHolder::class, null, NotificationBadgeHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(notificationBadgeHolderFactory)
        }
        val accountLinkUseCaseFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, AccountLinkUseCase::class, null, AccountLinkUseCaseDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(accountLinkUseCaseFactory)
        }
        val ticketValidatorFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, TicketValidator::class, null, TicketValidatorDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(ticketValidatorFactory)
        }
        val notificationSettingsHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, NotificationSettingsHolder::class, null, NotificationSettingsHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(notificationSettingsHolderFactory)
        }
        val userPresenceProviderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, UserPresenceProvider::class, null, UserPresenceProviderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(userPresenceProviderFactory)
        }
        val loginStateHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, LoginStateHolder::class, null, LoginStateHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(loginStateHolderFactory)
        }
        val profileSyncHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ProfileSyncHolder::class, null, ProfileSyncHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(profileSyncHolderFactory)
        }
        val profileRepositoryHolderFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ProfileRepositoryHolder::class, null, ProfileRepositoryHolderDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(profileRepositoryHolderFactory)
        }
        val reserveNotifierFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ReserveNotifier::class, null, ReserveNotifierDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(reserveNotifierFactory)
        }
        // This is the last binding. Adding a new type means adding both the register call and the
        // eager-creation check. Leaving out the check would make that one binding lazy even when
        // the module is created at start.
        val zoneCardPurchaserFactory = SingleRegistration.register(
            BeanDefinition(ScopeRegistry.rootScopeQualifier, ZoneCardPurchaser::class, null, ZoneCardPurchaserDefinition.INSTANCE, Kind.Singleton, emptyList()),
            module,
        )
        if (module._createdAtStart) {
            module.prepareForCreationAtStart(zoneCardPurchaserFactory)
        }
    }

    /**
     * Holds one shared module lambda, so each use passes the same function object instead of
     * creating a new one.
     */
    companion object {
        /**
         * Calling invoke on this instance more than once registers every definition again in the
         * module passed in.
         */
        val instance: AppServicesModule = AppServicesModule()
    }
}
