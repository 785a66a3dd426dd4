package app.di9

import jalnorio.VeldaDorSource
import android.content.Context
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.preferencesDataStore
import app.zone.ZoneRepository
import api.contracts.ReserveApi
import contracts.TokenService
import datasource.SyncSource
import app.favourites.storage.FavouriteListStore
import app.favourites.storage.FavouriteSetStore
import app.meep.domain.models.companyZone.CompanyZone
import repository.ResourceRepository
import app.config.source.RouterInfoStore
import app.sync.SyncApi
import remote2.RemoteApi
import app.meep.domain.models.notifications.NotificationInboxItem
import tickets.FerryTicketSource
import app.tripstatus.TripStatusGateway
import sources.LineCache
import sources.LinePatternSource
import sources.StopLocalSource
import favourites3.FavouritesStore
import org.koin.dsl.module
import app.payment.ZonePaymentMethodStore
import storage.PlaceStorage
import app.auth.api.AuthSessionRepository
import app.auth.api.TokenRepository

/**
 * Property delegate creates one DataStore per process for this name; SharedPreferences values from
 * the old file are migrated on first access.
 */
internal val Context.dataStore by preferencesDataStore(
    name = "app.meep.preferences",
    produceMigrations = { context ->
        listOf(SharedPreferencesMigration(context, "meepPrefs"))
    }
)

/**
 * Every binding is a single, so each type is created once and shared across the app.
 */
val module = module {
    single {
        // Resolves the DataStore through the Context extension so all callers share one instance.
        get<Context>().dataStore
    }
    single<AuthSessionRepository>(definition = FileStoreDefinition)
    single<TokenRepository>(definition = DownloadDefinition)
    // single { CancelTicketViewModel() }  // its app/di/definitions file is not in the build (its AppConfiguration member)
    single<ZonePaymentMethodStore>(definition = AnalyticsDefinition)
    // single { ApplicationScope() }  // stands nowhere: no class of this name, and each app/di9 definition object is bound
    // single { BikeZoneSource() }  // stands nowhere: no class of this name, and each app/di9 definition object is bound
    // single { CardState() }  // stands nowhere: no class of this name, and each app/di9 definition object is bound
    // These three use object definitions so the registered interface type is given explicitly.
    single<PlaceStorage>(definition = RepositoryDefinition)
    single<FavouriteSetStore>(definition = MapStoreDefinition)
    single<LinePatternSource>(definition = SimpleDefinition)
    single<StopLocalSource>(definition = PreferencesDefinition)
    // single { BookingUiState() }  // its app/di/definitions file is not in the build (its AppConfiguration member)
    // single { AddressText() }  // its app/di/definitions file is not in the build (its AppConfiguration member)
    // single { MapEvent() }  // its app/di/definitions file is not in the build (its AppConfiguration member)
    // single { CancelContinuation() }  // stands nowhere: no class of this name, and each app/di9 definition object is bound
    // single { PurchaseResult() }  // its app/di/definitions file is not in the build (its AppConfiguration member)
    single<TripStatusGateway>(definition = ClockDefinition)
    // single { CarLegContent() }  // stands nowhere: no class of this name, and each app/di9 definition object is bound
    // single { PaymentService() }  // its app/di/definitions file is not in the build (its AppConfiguration member)
    single<LineCache>(definition = ThemeDefinition)
    single<remote.stops.StopApi>(definition = ParserDefinition)
    single<ResourceRepository>(definition = MemoryCacheDefinition)
    single<RouterInfoStore>(definition = LoggerDefinition)
    single<SyncApi>(definition = TrackerDefinition)
    single<RemoteApi>(definition = SyncDefinition)
    single<FerryTicketSource<List<NotificationInboxItem>>>(definition = SessionStoreDefinition)
    single<FavouriteListStore<CompanyZone>>(definition = ConfigDefinition)
    single<ZoneRepository>(definition = RepositoryDefinition2)
    single<SyncSource>(definition = NavigationDefinition)
    single<TokenService>(definition = UserRepositoryDefinition)
    single<ReserveApi>(definition = NetworkClientDefinition)
    single<FavouritesStore>(definition = ResourceDefinition)
    // single { ResourceLambda() }  // stands nowhere: no class of this name, and each app/di9 definition object is bound
    single<VeldaDorSource>(definition = DatabaseDefinition)
    // single { MountainBikeLegContent() }  // stands nowhere: no class of this name, and each app/di9 definition object is bound
    // single { EmptyComposableLambda() }  // stands nowhere: no class of this name, and each app/di9 definition object is bound
    // single { LegFareSelectionLambda() }  // its app/di/definitions file is not in the build (its AppConfiguration member)
    // single { CardProvisioner() }  // its app/di/definitions file is not in the build (its AppConfiguration member)
}
