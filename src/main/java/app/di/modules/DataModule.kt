/*
 * Registers the data layer with Koin: a coordinate adapter, a Moshi instance, three Retrofit
 * clients, API proxies built from those clients, and the sources and repositories that use them.
 * Each single is created on first lookup and then reused, so every caller that asks for a type
 * gets the same instance. Lookups go by type, and for the two named clients also by the qualifier
 * string. Where a binding is given as `definition = SomeValue`, that value does the construction
 * and this module only decides which type the result is registered under.
 */
package app.di.modules

import account2.RemoteDataSource
import contracts.SignUpService
import pushtoken.PushTokenRegistrar
import zones3.ZoneRepositoryImpl
import app.config.impl.NetworkAppConfigSource
import remote.api.AirportApi
import remote.api.AuthApi
import remote.api.BookingApi
import remote.api.CampaignApi
import remote.api.CommonApi
import remote.api.FaresApi
import remote.api.FavouritesApi
import remote.api.NotificationApi
import remote.api.OAuthApi
import remote.api.PaymentMethodApi
import remote.api.ProfileApi
import remote.api.RealtimeApi
import api.RouteApi
import api.ServiceApi
import api.SupportApi
import remote.api.TicketsApi
import remote.api.TripManagerApi
import remote.api.TripPlanApi
import remote.api.VehicleApi
import app.meep.data.sourcesImpl.remote.serialization.NetworkCoordinateAdapter
import app.campaigns.CampaignFetcher
import app.contact.domain.ContactFormService
import repository.CompanyZoneRepository
import app.config.source.AppConfigSource
import app.auth.api.CredentialsApi
import app.data.remote.UserApi
import app.favourites.storage.FavouriteSource
import app.favourites.storage.FavouriteSyncApi
import sources.LineRemoteSource
import app.meep.api.LocationLookup
import remote.stops.LocationLookupApi
import news.AlertSource
import news.NewsSource
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import app.parking.api.ParkingSessionApi
import sources.ParkingSource
import repository5.PaymentRemoteApi
import profile.ProfileSource
import registration.Registrar
import app.meep.domain.models.booking.TransactionHistory
import retrofit2.Retrofit
import app.realtime.RouteSource
import remoteapi.RemoteSearchApi
import settings.SettingsSource
import com.squareup.moshi.Moshi
import sources.StopRemoteSource
import jalnorio.VeldaDorFetcher
import storage.LocalStorage
import favourites3.JalveNiaStore
import app.reserve.sync.GamificationRemoteSource
import app.reserve.sync.GamificationRemoteSourceImpl
import datasource.RemoteFetcher
import tickets.FerryTicketSync
import app.travelcard.TravelCardProductService
import trips.TripSource
import vehicles.VehicleSource
import wallet.WalletSource
import app.zone.ZoneDataLoader

/**
 * Data-layer dependencies: the coordinate adapter, Retrofit clients, API services and data sources.
 * Every definition is a singleton.
 */
val DataModule = module {

    // The constructor argument is resolved from the graph by the parameter's declared type, and
    // the adapter is registered under its own concrete class.
    single { NetworkCoordinateAdapter(get()) }
    // Any component that asks for Moshi receives this one instance, built by
    // NetworkCoordinateAdapterDefinition.
    single<Moshi>(definition = NetworkCoordinateAdapterDefinition)

    // Unnamed client plus two named clients, looked up by their qualifiers.
    single<Retrofit>(definition = BaseHttpClientDefinition)
    // Each definition builds its own Retrofit, so the three clients are separate objects.
    single<Retrofit>(StringQualifier("BasicRetrofitClient"), definition = ApiClientDefinition)
    // Qualifier strings must match exactly when looked up. A misspelt name is not caught when the
    // module loads; it fails only when the definition is first resolved.
    single<Retrofit>(StringQualifier("ThirdPartyRetrofitClient"), definition = ThirdPartyOkHttpClientDefinition)

    // Retrofit.create returns a proxy that implements the interface. Each single keeps one proxy,
    // bound to the unqualified client.
    single { get<Retrofit>().create(AirportApi::class.java) }
    single { get<Retrofit>().create(AuthApi::class.java) }
    single { get<Retrofit>().create(BookingApi::class.java) }
    single { get<Retrofit>().create(CampaignApi::class.java) }
    single { get<Retrofit>().create(CommonApi::class.java) }
    single { get<Retrofit>().create(FavouritesApi::class.java) }
    single { get<Retrofit>().create(FaresApi::class.java) }
    single { get<Retrofit>().create(NotificationApi::class.java) }
    // The token endpoint goes through the client without the bearer-token interceptor, which needs a token itself.
    single { get<Retrofit>(StringQualifier("BasicRetrofitClient")).create(OAuthApi::class.java) }
    single { get<Retrofit>().create(PaymentMethodApi::class.java) }
    single { get<Retrofit>().create(ProfileApi::class.java) }
    single { get<Retrofit>().create(RealtimeApi::class.java) }
    // RouteApi is built from the same named client as OAuthApi, not the default one.
    single { get<Retrofit>(StringQualifier("BasicRetrofitClient")).create(RouteApi::class.java) }
    single { get<Retrofit>().create(ServiceApi::class.java) }
    single { get<Retrofit>().create(SupportApi::class.java) }
    single { get<Retrofit>().create(TicketsApi::class.java) }
    single { get<Retrofit>().create(TripManagerApi::class.java) }
    single { get<Retrofit>().create(TripPlanApi::class.java) }
    single { get<Retrofit>().create(VehicleApi::class.java) }

    // From here on, each instance is registered under the type given in angle brackets. Callers
    // must request that type, because asking for the implementing class will not match this
    // binding.
    single<RemoteDataSource>(definition = ServicePairDefinition)
    single<CampaignFetcher>(definition = CoreServiceDefinition)
    single<AppConfigSource>(definition = RouterInfoRepositoryDefinition)
    single<CredentialsApi>(definition = BasicAuthHeaderDefinition)
    single<app.auth.api.AuthApi>(definition = RemoteSyncDefinition)
    single<UserApi>(definition = SessionServiceDefinition)
    single<app.data.remote.AuthApi>(definition = AccountWrapperDefinition)
    single<FavouriteSource>(definition = AlternateRepositoryDefinition)
    single<FavouriteSyncApi>(definition = DefaultRepositoryDefinition)
    single<LocationLookup>(definition = FareEstimateSourceDefinition)
    single<ParkingSessionApi>(definition = SessionDefinition)
    // This instance is found only as SignUpService. Calling get<PushTokenRegistrar>() will not
    // find it.
    single<SignUpService> { PushTokenRegistrar(get()) }
    // The four get() calls are resolved in the order of the constructor's parameter types.
    single<GamificationRemoteSource> { GamificationRemoteSourceImpl(get(), get(), get(), get()) }
    single<TravelCardProductService>(definition = TripleDependencyServiceDefinition)
    single<ZoneDataLoader> { ZoneRepositoryImpl(get()) }
    // The key is the class Registrar, because the type argument is erased. A second unqualified
    // Registrar with another type argument would therefore claim the same key.
    single<Registrar<TransactionHistory>>(definition = TransactionHistoryRepositoryDefinition)
    single<app.payment.ZoneCardProductApi>(definition = RepositoryPairDefinition)
    single<ContactFormService>(definition = LocalStoreDefinition)
    single<StopRemoteSource>(definition = DualDependencyServiceDefinition)
    single<LocationLookupApi>(definition = BusStopRepositoryDefinition)
    single<remote.stops.TripPlanApi>(definition = QuadDependencyServiceDefinition)
    single<RemoteSearchApi>(definition = SurveyRepositoryDefinition)
    single<CompanyZoneRepository>(definition = ConfigBoundServiceDefinition)
    single<LineRemoteSource>(definition = StopRepositoryDefinition)
    single<ParkingSource>(definition = WrappedSingleDefinition)
    single<FerryTicketSync>(definition = EmptyServiceDefinition)
    single<app.timetable.TimetableRepository>(definition = PlainServiceDefinition)

    single<RemoteFetcher> { NetworkAppConfigSource(get()) }
    // Without a type argument, the binding key is the concrete class SettingsSource.
    single { SettingsSource(get()) }
    single { NewsSource(get()) }
    single { AlertSource(get(), get(), get()) }
    single<LocalStorage>(definition = WrappedEmptyDefinition)
    single<JalveNiaStore>(definition = FavouritesRepositoryDefinition)
    single<RouteSource>(definition = CompositeServiceDefinition)
    single { VehicleSource(get()) }
    single { TripSource(get()) }
    single<PaymentRemoteApi>(definition = TripRepositoryDefinition)
    single<app.payment.PaymentMethodApi>(definition = SingleDependencyServiceDefinition)
    single { ProfileSource(get()) }
    single<VeldaDorFetcher>(definition = VeldaDorRepositoryDefinition)
    // Like the other sources here, this is a lazy singleton under its concrete class. Its single
    // dependency is resolved by type when it is first requested.
    single { WalletSource(get()) }
}
