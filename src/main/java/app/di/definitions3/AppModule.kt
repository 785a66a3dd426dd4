package app.di.definitions3

// import account.AuthRepository
import app.meep.domain.models.coordinate.Coordinate
import app.auth.UserProfileStore
import api.BookingApi
import app.callbacks.EventListener
import timetable.FerryTimetableRepository
import itinerary.StopRoutesDependencies
import location.LocationSource
import app.meep.login.SessionApiHolder
import app.parking.usecase.FavouriteVehicleHolder
import app.meep.login.SessionUseCase
import app.meep.login.SignOutUseCase
import notifications.InboxHolder
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module as createModule
import parking2.ParkingApi
// import paymentcards.source.PaymentMethodDataSource
import place.location.ConfigHolder
import place.location.CurrentLocationPlaceFlow
import place.location.DistanceCalculator
import place.location.LocationSourceHolder
import place.location.PlaceSourceWrapperB
import place.location.PlaceSourceWrapperC
import place.location.ReadinessChecker
import app.itinerary.planning.SearchRepository
import app.usecase.reserve.PostCreateReserveUseCase
import app.usecase.reserve.PostLogoutHolder
import repository2.DataSource
import app.reserve.tickets.CreateReserveUseCase
import app.reserve.tickets.ReserveRepositoryHolder
import app.reserve.tickets.ReserveSourceHolder
import reserve.ReserveTicketsHolder
import valrelor.TransportZoneFetcher
import valrelor.TripPlanner
import repository.RouteRepository
import app.search.merge.SuggestionList
import app.search.data.SuggestionDataSource
import app.zone.sync.ReserveSyncHolder
import transit.filter.StationFetcher
// import transit.filter.ZoneLookup
// import trip.api.TripPlanApi
import userAccess.AuthRepositoryHolder
// import usecases.ProfileUpdateUseCase
import user.UserService
import app.meep.zonecard2.FindDefaultUserPaymentMethodUseCase
// import app.meep.zonecard2.PaymentCacheRefresher
import zone2.RepositoryHolder
import zone2.ZoneSyncer

/**
 * Exposes one Koin module. Everything it registers is declared in the private nested object, so
 * callers only see the finished Module.
 */
object AppModule {
    /**
     * Built when AppModule is first accessed, by passing the declaration lambda to Koin's module
     * builder, imported here as createModule. The module only holds definitions. Nothing listed in
     * it is constructed until something requests that type from a scope.
     */
    val module: Module = createModule(moduleDeclaration = AppServicesModule.instance)

    /**
     * Private, so the definition objects reach Koin only through module. The lambda in instance
     * runs with the Module being built as its receiver, which is what lets each single call
     * register on that module.
     */
    private object AppServicesModule {

        // Registers each definition below as a singleton.
        val instance: Module.() -> Unit = {
            // single(definition = ZoneLookupDefinition)  // bound once, as ZoneLookup, by app.di.definitions3.AppServicesModule (ZoneLookupDefinition)
            single(definition = PlaceSourceWrapperBDefinition)
            single(definition = StopRoutesDependenciesDefinition)
            // single(definition = AuthRepositoryHolderDefinition)  // bound once, as userAccess.AuthRepositoryHolder, by app.di.definitions3.AppServicesModule (over app.auth.AuthRepository)
            single(definition = CurrentLocationPlaceFlowDefinition)
            single(definition = StationFetcherDefinition)
            single(definition = ReadinessCheckerDefinition)
            single(definition = ZoneSyncerDefinition)
            single(definition = FerryTimetableRepositoryHolderDefinition)
            single(definition = LocationSourceHolderDefinition)
            single(definition = ValrelorTripPlannerDefinition)
            single(definition = PlaceSourceWrapperCDefinition)
            single(definition = ReserveTicketsHolderDefinition)
            // single(definition = PaymentCacheRefresherDefinition)  // bound once, by app.di.definitions3.AppServicesModule (inline, the same constructor)
            single(definition = DistanceCalculatorDefinition)
            single(definition = SuggestionListDefinition)
            single(definition = ConfigHolderDefinition)
            // single(definition = ProfileUpdateUseCaseDefinition)  // usecases/ProfileUpdateUseCase.kt is not in the build
            single(definition = SignOutUseCaseDefinition)
            single(definition = TransportZoneFetcherDefinition)
            single(definition = ProfileStoreRepositoryHolderDefinition)
            single(definition = ReserveSyncHolderDefinition)
            single(definition = SearchRepositoryDefinition)
            single(definition = CreateReserveUseCaseDefinition)
        }

        // bound once, as ZoneLookup, by app.di.definitions3.AppServicesModule (ZoneLookupDefinition)
        // object ZoneLookupDefinition : (Scope, ParametersHolder) -> ZoneLookup {
        //     /**
        //      * The ParametersHolder is ignored by every definition in this module, so parameters
        //      * passed at injection time have no effect on what is built.
        //      */
        //     override fun invoke(scope: Scope, parameters: ParametersHolder): ZoneLookup {
        //         val userProfileStore = scope.get<UserProfileStore>()
        //         val routeRepository: RouteRepository = scope.get<RouteRepository>()
        //         // The store is fetched first but passed second; the constructor takes the route
        //         // repository first.
        //         return ZoneLookup(routeRepository, userProfileStore)
        //     }
        // }

        object PlaceSourceWrapperBDefinition : (Scope, ParametersHolder) -> PlaceSourceWrapperB {
            /**
             * Like every invoke shown here, this ignores parameters, so values passed at injection
             * time do not change what is built. The LocationSource must be registered in some
             * loaded module, otherwise the get call throws at resolution time.
             */
            override fun invoke(scope: Scope, parameters: ParametersHolder): PlaceSourceWrapperB {
                val locationSource = scope.get<LocationSource>()
                return PlaceSourceWrapperB(locationSource)
            }
        }

        // Each definition object implements (Scope, ParametersHolder) -> T. That matches Koin's
        // definition type with its Scope receiver moved into the first parameter, so the object
        // can be passed directly as definition to single.
        object StopRoutesDependenciesDefinition : (Scope, ParametersHolder) -> StopRoutesDependencies {
            override fun invoke(scope: Scope, parameters: ParametersHolder): StopRoutesDependencies {
                // The booking API is fetched before the profile store, but the constructor takes
                // the store first. Only the argument order in the call below has to match the
                // constructor; the order of the get calls does not.
                val bookingApi: BookingApi = scope.get<BookingApi>()
                val userProfileStore: UserProfileStore = scope.get<UserProfileStore>()
                return StopRoutesDependencies(userProfileStore, bookingApi)
            }
        }

        // bound once, as userAccess.AuthRepositoryHolder, by app.di.definitions3.AppServicesModule (over app.auth.AuthRepository)
        // object AuthRepositoryHolderDefinition : (Scope, ParametersHolder) -> AuthRepositoryHolder {
        //     override fun invoke(scope: Scope, parameters: ParametersHolder): AuthRepositoryHolder {
        //         val authRepository = scope.get<AuthRepository>()
        //         return AuthRepositoryHolder(authRepository)
        //     }
        // }

        object CurrentLocationPlaceFlowDefinition : (Scope, ParametersHolder) -> CurrentLocationPlaceFlow {
            override fun invoke(scope: Scope, parameters: ParametersHolder): CurrentLocationPlaceFlow {
                val locationSource = scope.get<LocationSource>()
                // The second argument has no explicit type. Koin resolves it, unqualified, by the
                // type of CurrentLocationPlaceFlow's second constructor parameter.
                return CurrentLocationPlaceFlow(locationSource, scope.get())
            }
        }

        // Registered with single, so the first resolution of StationFetcher builds it. Later
        // requests reuse that instance, together with the route repository and profile store it
        // captured.
        object StationFetcherDefinition : (Scope, ParametersHolder) -> StationFetcher {
            override fun invoke(scope: Scope, parameters: ParametersHolder): StationFetcher {
                val userProfileStore = scope.get<UserProfileStore>()
                val routeRepository = scope.get<RouteRepository>()
                // The route repository goes first and the profile store second, the reverse of the
                // order in which they were fetched.
                return StationFetcher(routeRepository, userProfileStore)
            }
        }

        object ReadinessCheckerDefinition : (Scope, ParametersHolder) -> ReadinessChecker {
            override fun invoke(scope: Scope, parameters: ParametersHolder): ReadinessChecker {
                // Both arguments are inferred from ReadinessChecker's constructor parameter types.
                // If those two parameters share a type, both gets resolve to the same definition.
                return ReadinessChecker(scope.get(), scope.get())
            }
        }

        object ZoneSyncerDefinition : (Scope, ParametersHolder) -> ZoneSyncer {
            override fun invoke(scope: Scope, parameters: ParametersHolder): ZoneSyncer {
                // The only dependency is resolved from the type of ZoneSyncer's single constructor
                // parameter, with no qualifier.
                return ZoneSyncer(scope.get())
            }
        }

        // The type is written fully qualified because the unqualified RepositoryHolder in this
        // file means the imported zone2 class. Koin keys definitions by class, so this
        // registration and the one from ProfileStoreRepositoryHolderDefinition are separate
        // entries.
        object FerryTimetableRepositoryHolderDefinition : (Scope, ParametersHolder) -> app.scheduling.RepositoryHolder {
            override fun invoke(scope: Scope, parameters: ParametersHolder): app.scheduling.RepositoryHolder {
                val ferryTimetableRepository = scope.get<FerryTimetableRepository>()
                // Anything that asks for app.scheduling.RepositoryHolder gets this one wrapper
                // around the ferry timetable repository.
                return app.scheduling.RepositoryHolder(ferryTimetableRepository)
            }
        }

        object LocationSourceHolderDefinition : (Scope, ParametersHolder) -> LocationSourceHolder {
            override fun invoke(scope: Scope, parameters: ParametersHolder): LocationSourceHolder {
                // The single argument is inferred from LocationSourceHolder's constructor
                // parameter type, so the registration it depends on follows whatever type that
                // constructor declares.
                return LocationSourceHolder(scope.get())
            }
        }

        object ValrelorTripPlannerDefinition : (Scope, ParametersHolder) -> TripPlanner {
            override fun invoke(scope: Scope, parameters: ParametersHolder): TripPlanner {
                // Both dependencies are inferred from TripPlanner's constructor parameter types.
                return TripPlanner(
                    scope.get(),
                    scope.get()
                )
            }
        }

        object PlaceSourceWrapperCDefinition : (Scope, ParametersHolder) -> PlaceSourceWrapperC {
            override fun invoke(scope: Scope, parameters: ParametersHolder): PlaceSourceWrapperC {
                // Unlike PlaceSourceWrapperBDefinition, the dependency type is not written here;
                // it comes from PlaceSourceWrapperC's constructor parameter.
                return PlaceSourceWrapperC(scope.get())
            }
        }

        object ReserveTicketsHolderDefinition : (Scope, ParametersHolder) -> ReserveTicketsHolder {
            override fun invoke(scope: Scope, parameters: ParametersHolder): ReserveTicketsHolder {
                // Built without consulting the scope. Because it is a single, the one
                // ReserveTicketsHolder created here is shared by every consumer, so any state it
                // keeps is app-wide.
                return ReserveTicketsHolder()
            }
        }

        // bound once, by app.di.definitions3.AppServicesModule (inline, the same constructor)
        // object PaymentCacheRefresherDefinition : (Scope, ParametersHolder) -> PaymentCacheRefresher {
        //     override fun invoke(scope: Scope, parameters: ParametersHolder): PaymentCacheRefresher {
        //         return PaymentCacheRefresher(scope.get())
        //     }
        // }

        object DistanceCalculatorDefinition : (Scope, ParametersHolder) -> DistanceCalculator {
            override fun invoke(scope: Scope, parameters: ParametersHolder): DistanceCalculator {
                // The Coordinate is looked up under the "DefaultCenterCoordinate" qualifier. An
                // unqualified Coordinate definition is a separate entry and would not satisfy this
                // lookup, so the name must match the one used where the coordinate is registered.
                val defaultCenterCoordinate = scope.get<Coordinate>(named("DefaultCenterCoordinate"))
                // The qualified coordinate is passed first. The second and third arguments are
                // inferred from DistanceCalculator's remaining constructor parameter types.
                return DistanceCalculator(defaultCenterCoordinate, scope.get(), scope.get())
            }
        }

        object SuggestionListDefinition : (Scope, ParametersHolder) -> SuggestionList {
            override fun invoke(scope: Scope, parameters: ParametersHolder): SuggestionList {
                // Both the type and the qualifier come into play here. The type is inferred from
                // SuggestionList's constructor parameter, and "SearchProviders" selects the
                // registration made under that name, ignoring any unqualified definition of the
                // same type.
                return SuggestionList(scope.get(named("SearchProviders")))
            }
        }

        object ConfigHolderDefinition : (Scope, ParametersHolder) -> ConfigHolder {
            override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigHolder {
                // The single dependency is inferred from ConfigHolder's constructor parameter
                // type.
                return ConfigHolder(scope.get())
            }
        }

        // usecases/ProfileUpdateUseCase.kt is not in the build
        // object ProfileUpdateUseCaseDefinition : (Scope, ParametersHolder) -> ProfileUpdateUseCase {
        //     override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileUpdateUseCase {
        //         return ProfileUpdateUseCase(
        //             scope.get(),
        //             scope.get<UserService>()
        //         )
        //     }
        // }

        object SignOutUseCaseDefinition : (Scope, ParametersHolder) -> SignOutUseCase {
            override fun invoke(scope: Scope, parameters: ParametersHolder): SignOutUseCase {
                // Five collaborators are passed positionally, each with an explicit type argument.
                // Reordering two arguments of different types therefore fails to compile instead
                // of silently swapping them. New parameters must be inserted at the constructor's
                // position.
                return SignOutUseCase(
                    scope.get<SessionUseCase>(),
                    scope.get<PostLogoutHolder>(),
                    scope.get<InboxHolder>(),
                    scope.get<SuggestionDataSource>(),
                    scope.get<EventListener>()
                )
            }
        }

        object TransportZoneFetcherDefinition : (Scope, ParametersHolder) -> TransportZoneFetcher {
            override fun invoke(scope: Scope, parameters: ParametersHolder): TransportZoneFetcher {
                // Only the middle argument names its type, ParkingApi. The first and third are
                // inferred from TransportZoneFetcher's constructor, so changing those parameter
                // types changes which definitions are fetched.
                return TransportZoneFetcher(
                    scope.get(),
                    scope.get<ParkingApi>(),
                    scope.get()
                )
            }
        }

        object ProfileStoreRepositoryHolderDefinition : (Scope, ParametersHolder) -> RepositoryHolder {
            override fun invoke(scope: Scope, parameters: ParametersHolder): RepositoryHolder {
                // Registers the zone2 RepositoryHolder, the class that
                // CreateReserveUseCaseDefinition resolves by its unqualified name.
                return RepositoryHolder(scope.get())
            }
        }

        object ReserveSyncHolderDefinition : (Scope, ParametersHolder) -> ReserveSyncHolder {
            override fun invoke(scope: Scope, parameters: ParametersHolder): ReserveSyncHolder {
                // The DataSource requested is the one imported from repository2. Another class
                // with the same simple name would be a different Koin key.
                return ReserveSyncHolder(scope.get<DataSource>())
            }
        }

        object SearchRepositoryDefinition : (Scope, ParametersHolder) -> SearchRepository {
            override fun invoke(scope: Scope, parameters: ParametersHolder): SearchRepository {
                // Like ReserveTicketsHolder, SearchRepository takes no dependencies, so one shared
                // instance is created on first request without touching the scope.
                return SearchRepository()
            }
        }

        object CreateReserveUseCaseDefinition : (Scope, ParametersHolder) -> CreateReserveUseCase {
            override fun invoke(scope: Scope, parameters: ParametersHolder): CreateReserveUseCase {
                // A Boolean needs a qualifier so this flag stays apart from any other Boolean in
                // the graph. Its value is whatever was registered under
                // "CountReserveForAppReview", and the lookup throws if that name was never
                // registered.
                val countReserveForAppReview = scope.get<Boolean>(named("CountReserveForAppReview"))

                // Collaborators are fetched into locals top to bottom. If one has no definition,
                // resolution stops at that get and the remaining ones are not resolved.
                val findDefaultUserPaymentMethodUseCase = scope.get<FindDefaultUserPaymentMethodUseCase>()
                val favouriteVehicleHolder = scope.get<FavouriteVehicleHolder>()
                // RepositoryHolder here is zone2.RepositoryHolder, the type registered by
                // ProfileStoreRepositoryHolderDefinition, not app.scheduling.RepositoryHolder from FerryTimetableRepositoryHolderDefinition; the
                // two share a simple name and only the import decides which is meant.
                val repositoryHolder = scope.get<RepositoryHolder>()
                // Resolved by type alone, like the other locals; only the Boolean above needs a
                // qualifier.
                val sessionApiHolder = scope.get<SessionApiHolder>()
                val postCreateReserveUseCase = scope.get<PostCreateReserveUseCase>()
                val reserveRepositoryHolder = scope.get<ReserveRepositoryHolder>()
                val reserveSourceHolder = scope.get<ReserveSourceHolder>()
                // Eight arguments are passed positionally, starting with the flag. Any that share
                // a type with their neighbour could be swapped without a compile error, so this
                // order must be kept in step with CreateReserveUseCase's constructor.
                return CreateReserveUseCase(
                    countReserveForAppReview, findDefaultUserPaymentMethodUseCase, favouriteVehicleHolder,
                    repositoryHolder, sessionApiHolder, postCreateReserveUseCase,
                    reserveRepositoryHolder, reserveSourceHolder
                )
            }
        }
    }
}
