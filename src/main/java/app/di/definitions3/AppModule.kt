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

object AppModule {
    /**
     * Built once when AppModule is first accessed; every definition below is registered as a
     * singleton, so each factory runs at most once per Koin container and later lookups share that
     * instance.
     */
    val module: Module = createModule(moduleDeclaration = AppServicesModule.instance)

    private object AppServicesModule {

        // Registers each definition below as a singleton.
        val instance: Module.() -> Unit = {
            // single(definition = SingleDefinitionA)  // bound once, as ZoneLookup, by app.di.definitions3.AppServicesModule (ZoneLookupDefinition)
            single(definition = SingleDefinitionA0)
            single(definition = SingleDefinitionA1)
            // single(definition = SingleDefinitionA2)  // bound once, as userAccess.AuthRepositoryHolder, by app.di.definitions3.AppServicesModule (over app.auth.AuthRepository)
            single(definition = SingleDefinitionA3)
            single(definition = SingleDefinitionB)
            single(definition = SingleDefinitionB0)
            single(definition = SingleDefinitionB1)
            single(definition = SingleDefinitionB2)
            single(definition = SingleDefinitionB3)
            single(definition = SingleDefinitionC)
            single(definition = SingleDefinitionC0)
            single(definition = SingleDefinitionC1)
            // single(definition = SingleDefinitionC2)  // bound once, by app.di.definitions3.AppServicesModule (inline, the same constructor)
            single(definition = SingleDefinitionC3)
            single(definition = SingleDefinitionD)
            single(definition = SingleDefinitionD0)
            // single(definition = SingleDefinitionD1)  // joins when usecases is in the build
            single(definition = SingleDefinitionD2)
            single(definition = SingleDefinitionD3)
            single(definition = SingleDefinitionE)
            single(definition = SingleDefinitionE0)
            single(definition = SingleDefinitionE1)
            single(definition = SingleDefinitionE2)
        }

        // bound once, as ZoneLookup, by app.di.definitions3.AppServicesModule (ZoneLookupDefinition)
        // object SingleDefinitionA : (Scope, ParametersHolder) -> ZoneLookup {
        //     /**
        //      * The ParametersHolder is ignored by every definition in this module, so parameters
        //      * passed at injection time have no effect on what is built.
        //      */
        //     override fun invoke(p1: Scope, p2: ParametersHolder): ZoneLookup {
        //         val userProfileStore = p1.get<UserProfileStore>()
        //         val routeRepository: RouteRepository = p1.get<RouteRepository>()
        //         // The store is fetched first but passed second; the constructor takes the route
        //         // repository first.
        //         return ZoneLookup(routeRepository, userProfileStore)
        //     }
        // }

        object SingleDefinitionA0 : (Scope, ParametersHolder) -> PlaceSourceWrapperB {
            override fun invoke(p1: Scope, p2: ParametersHolder): PlaceSourceWrapperB {
                val locationSource = p1.get<LocationSource>()
                return PlaceSourceWrapperB(locationSource)
            }
        }

        object SingleDefinitionA1 : (Scope, ParametersHolder) -> StopRoutesDependencies {
            override fun invoke(p1: Scope, p2: ParametersHolder): StopRoutesDependencies {
                val bookingApi: BookingApi = p1.get<BookingApi>()
                val userProfileStore: UserProfileStore = p1.get<UserProfileStore>()
                // The constructor takes the profile store before the booking API, the reverse of
                // the order the values are fetched in.
                return StopRoutesDependencies(userProfileStore, bookingApi)
            }
        }

        // bound once, as userAccess.AuthRepositoryHolder, by app.di.definitions3.AppServicesModule (over app.auth.AuthRepository)
        // object SingleDefinitionA2 : (Scope, ParametersHolder) -> AuthRepositoryHolder {
        //     override fun invoke(p1: Scope, p2: ParametersHolder): AuthRepositoryHolder {
        //         val authRepository = p1.get<AuthRepository>()
        //         return AuthRepositoryHolder(authRepository)
        //     }
        // }

        object SingleDefinitionA3 : (Scope, ParametersHolder) -> CurrentLocationPlaceFlow {
            override fun invoke(p1: Scope, p2: ParametersHolder): CurrentLocationPlaceFlow {
                val locationSource = p1.get<LocationSource>()
                // The second argument is resolved from the constructor's parameter type, so its
                // dependency must be registered somewhere in the container or creation fails on
                // first use.
                return CurrentLocationPlaceFlow(locationSource, p1.get())
            }
        }

        object SingleDefinitionB : (Scope, ParametersHolder) -> StationFetcher {
            override fun invoke(p1: Scope, p2: ParametersHolder): StationFetcher {
                val userProfileStore = p1.get<UserProfileStore>()
                val routeRepository = p1.get<RouteRepository>()
                // Same dependency pair and argument order as ZoneLookup above.
                return StationFetcher(routeRepository, userProfileStore)
            }
        }

        object SingleDefinitionB0 : (Scope, ParametersHolder) -> ReadinessChecker {
            override fun invoke(p1: Scope, p2: ParametersHolder): ReadinessChecker {
                // Both arguments are resolved from the constructor's parameter types; each must
                // have exactly one matching definition visible to this scope.
                return ReadinessChecker(p1.get(), p1.get())
            }
        }

        object SingleDefinitionB1 : (Scope, ParametersHolder) -> ZoneSyncer {
            override fun invoke(p1: Scope, p2: ParametersHolder): ZoneSyncer {
                return ZoneSyncer(p1.get())
            }
        }

        // Written fully qualified because zones.RepositoryHolder is already imported under the
        // same simple name; importing this one too would clash.
        object SingleDefinitionB2 : (Scope, ParametersHolder) -> app.scheduling.RepositoryHolder {
            override fun invoke(p1: Scope, p2: ParametersHolder): app.scheduling.RepositoryHolder {
                val ferryTimetableRepository = p1.get<FerryTimetableRepository>()
                return app.scheduling.RepositoryHolder(ferryTimetableRepository)
            }
        }

        object SingleDefinitionB3 : (Scope, ParametersHolder) -> LocationSourceHolder {
            override fun invoke(p1: Scope, p2: ParametersHolder): LocationSourceHolder {
                return LocationSourceHolder(p1.get())
            }
        }

        object SingleDefinitionC : (Scope, ParametersHolder) -> TripPlanner {
            override fun invoke(p1: Scope, p2: ParametersHolder): TripPlanner {
                // Both dependencies are inferred from TripPlanner's constructor parameter types.
                return TripPlanner(
                    p1.get(),
                    p1.get()
                )
            }
        }

        object SingleDefinitionC0 : (Scope, ParametersHolder) -> PlaceSourceWrapperC {
            override fun invoke(p1: Scope, p2: ParametersHolder): PlaceSourceWrapperC {
                return PlaceSourceWrapperC(p1.get())
            }
        }

        object SingleDefinitionC1 : (Scope, ParametersHolder) -> ReserveTicketsHolder {
            override fun invoke(p1: Scope, p2: ParametersHolder): ReserveTicketsHolder {
                // Built with no dependencies, so every class that injects ReserveTicketsHolder
                // shares this one instance and its state.
                return ReserveTicketsHolder()
            }
        }

        // bound once, by app.di.definitions3.AppServicesModule (inline, the same constructor)
        // object SingleDefinitionC2 : (Scope, ParametersHolder) -> PaymentCacheRefresher {
        //     override fun invoke(p1: Scope, p2: ParametersHolder): PaymentCacheRefresher {
        //         return PaymentCacheRefresher(p1.get())
        //     }
        // }

        object SingleDefinitionC3 : (Scope, ParametersHolder) -> DistanceCalculator {
            override fun invoke(p1: Scope, p2: ParametersHolder): DistanceCalculator {
                // Only this coordinate is looked up by the qualifier "DefaultCenterCoordinate";
                // the two untyped gets are resolved by the constructor's parameter types, so
                // renaming the qualifier here without renaming it where the Coordinate is declared
                // makes resolution fail when DistanceCalculator is first requested.
                val defaultCenterCoordinate = p1.get<Coordinate>(named("DefaultCenterCoordinate"))
                return DistanceCalculator(defaultCenterCoordinate, p1.get(), p1.get())
            }
        }

        object SingleDefinitionD : (Scope, ParametersHolder) -> SuggestionList {
            override fun invoke(p1: Scope, p2: ParametersHolder): SuggestionList {
                // The argument's type is inferred from SuggestionList's constructor, and the
                // "SearchProviders" qualifier picks which definition of that type is used.
                return SuggestionList(p1.get(named("SearchProviders")))
            }
        }

        object SingleDefinitionD0 : (Scope, ParametersHolder) -> ConfigHolder {
            override fun invoke(p1: Scope, p2: ParametersHolder): ConfigHolder {
                return ConfigHolder(p1.get())
            }
        }

        // joins when usecases is in the build
        // object SingleDefinitionD1 : (Scope, ParametersHolder) -> ProfileUpdateUseCase {
        //     override fun invoke(p1: Scope, p2: ParametersHolder): ProfileUpdateUseCase {
        //         return ProfileUpdateUseCase(
        //             p1.get(),
        //             p1.get<UserService>()
        //         )
        //     }
        // }

        object SingleDefinitionD2 : (Scope, ParametersHolder) -> SignOutUseCase {
            override fun invoke(p1: Scope, p2: ParametersHolder): SignOutUseCase {
                // Arguments are passed by position, so their order has to match SignOutUseCase's
                // constructor; the explicit type arguments keep each lookup tied to one type even
                // if the constructor's parameter types later widen.
                return SignOutUseCase(
                    p1.get<SessionUseCase>(),
                    p1.get<PostLogoutHolder>(),
                    p1.get<InboxHolder>(),
                    p1.get<SuggestionDataSource>(),
                    p1.get<EventListener>()
                )
            }
        }

        object SingleDefinitionD3 : (Scope, ParametersHolder) -> TransportZoneFetcher {
            override fun invoke(p1: Scope, p2: ParametersHolder): TransportZoneFetcher {
                // Only the parking API is named; the first and last dependencies are resolved from
                // the constructor's declared parameter types.
                return TransportZoneFetcher(
                    p1.get(),
                    p1.get<ParkingApi>(),
                    p1.get()
                )
            }
        }

        object SingleDefinitionE : (Scope, ParametersHolder) -> RepositoryHolder {
            override fun invoke(p1: Scope, p2: ParametersHolder): RepositoryHolder {
                return RepositoryHolder(p1.get())
            }
        }

        object SingleDefinitionE0 : (Scope, ParametersHolder) -> ReserveSyncHolder {
            override fun invoke(p1: Scope, p2: ParametersHolder): ReserveSyncHolder {
                return ReserveSyncHolder(p1.get<DataSource>())
            }
        }

        object SingleDefinitionE1 : (Scope, ParametersHolder) -> SearchRepository {
            override fun invoke(p1: Scope, p2: ParametersHolder): SearchRepository {
                // Built with no dependencies; as a singleton its state is shared by everything
                // that injects SearchRepository.
                return SearchRepository()
            }
        }

        object SingleDefinitionE2 : (Scope, ParametersHolder) -> CreateReserveUseCase {
            override fun invoke(p1: Scope, p2: ParametersHolder): CreateReserveUseCase {
                // The flag comes from a Boolean registered under the "CountReserveForAppReview"
                // qualifier; without the qualifier Koin would look for an unqualified Boolean,
                // which is a different definition.
                val countReserveForAppReview = p1.get<Boolean>(named("CountReserveForAppReview"))

                val findDefaultUserPaymentMethodUseCase = p1.get<FindDefaultUserPaymentMethodUseCase>()
                val favouriteVehicleHolder = p1.get<FavouriteVehicleHolder>()
                // RepositoryHolder here is zone2.RepositoryHolder, the type registered by
                // SingleDefinitionE, not app.scheduling.RepositoryHolder from SingleDefinitionB2; the
                // two share a simple name and only the import decides which is meant.
                val repositoryHolder = p1.get<RepositoryHolder>()
                val sessionApiHolder = p1.get<SessionApiHolder>()
                val postCreateReserveUseCase = p1.get<PostCreateReserveUseCase>()
                val reserveRepositoryHolder = p1.get<ReserveRepositoryHolder>()
                val reserveSourceHolder = p1.get<ReserveSourceHolder>()
                // Positional arguments: their order has to follow CreateReserveUseCase's
                // constructor. Several are holder types, and a swap between two of the same type
                // would compile but pass the wrong object.
                return CreateReserveUseCase(
                    countReserveForAppReview, findDefaultUserPaymentMethodUseCase, favouriteVehicleHolder,
                    repositoryHolder, sessionApiHolder, postCreateReserveUseCase,
                    reserveRepositoryHolder, reserveSourceHolder
                )
            }
        }
    }
}
