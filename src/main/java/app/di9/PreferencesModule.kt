package app.di9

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
import favourites3.FavouritesStore
import org.koin.dsl.module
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
    // single { CancelTicketViewModel() }  // joins when app/di9 is in the build
    // single { ZonePaymentMethodStore() }  // joins when app/di9 is in the build
    // single { ApplicationScope() }  // joins when app/di9 is in the build
    // single { BikeZoneSource() }  // joins when app/di9 is in the build
    // single { CardState() }  // joins when app/di9 is in the build
    // These three use object definitions so the registered interface type is given explicitly.
    // single<PaymentPreferencesRepository>(definition = RepositoryDefinition)  // joins when app/di9 is in the build
    single<FavouriteSetStore>(definition = MapStoreDefinition)
    // single<PatternRepository>(definition = SimpleDefinition)  // joins when app/di9 is in the build
    // single { BookingUiState() }  // joins when app/di9 is in the build
    // single { AddressText() }  // joins when app/di9 is in the build
    // single { MapEvent() }  // joins when app/di9 is in the build
    // single { CancelContinuation() }  // joins when app/di9 is in the build
    // single { PurchaseResult() }  // joins when app/di9 is in the build
    // single { TripStatusGateway() }  // joins when app/di9 is in the build
    // single { CarLegContent() }  // joins when app/di9 is in the build
    // single { PaymentService() }  // joins when app/di9 is in the build
    // single { LineCache() }  // joins when app/di9 is in the build
    single<ResourceRepository>(definition = MemoryCacheDefinition)
    single<FavouriteListStore<CompanyZone>>(definition = ConfigDefinition)
    single<ZoneRepository>(definition = RepositoryDefinition2)
    single<SyncSource>(definition = NavigationDefinition)
    single<TokenService>(definition = UserRepositoryDefinition)
    single<ReserveApi>(definition = NetworkClientDefinition)
    single<FavouritesStore>(definition = ResourceDefinition)
    // single { ResourceLambda() }  // joins when app/di9 is in the build
    // single { VeldaDorSource() }  // joins when app/di9 is in the build
    // single { MountainBikeLegContent() }  // joins when app/di9 is in the build
    // single { EmptyComposableLambda() }  // joins when app/di9 is in the build
    // single { LegFareSelectionLambda() }  // joins when app/di9 is in the build
    // single { CardProvisioner() }  // joins when app/di9 is in the build
}
