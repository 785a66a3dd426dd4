package app.di9

import android.content.Context
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.preferencesDataStore
// import app.zones.data.ZoneRepository  // joins when app/zones/data is in the build
import org.koin.dsl.module
import app.auth.api.AuthSessionRepository
import app.auth.api.TokenRepository

/**
 * Property delegate creates one DataStore per process for this name; SharedPreferences values from
 * the old file are migrated on first access.
 */
private val Context.dataStore by preferencesDataStore(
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
    // single { CancelTicketViewModel() }  // joins when its definition object in app/di9 is matched (notes/di.md)
    // single { ZonePaymentMethodStore() }  // joins when its definition object in app/di9 is matched (notes/di.md)
    // single { ApplicationScope() }  // joins when its definition object in app/di9 is matched (notes/di.md)
    // single { BikeZoneSource() }  // joins when its definition object in app/di9 is matched (notes/di.md)
    // single { CardState() }  // joins when its definition object in app/di9 is matched (notes/di.md)
    // These three use object definitions so the registered interface type is given explicitly.
    // single<PaymentPreferencesRepository>(definition = RepositoryDefinition)  // joins when its type is in the build
    // single<ZoneSetRepository>(definition = MapStoreDefinition)  // joins when its type is in the build
    // single<PatternRepository>(definition = SimpleDefinition)  // joins when its type is in the build
    // single { BookingUiState() }  // joins when its definition object in app/di9 is matched (notes/di.md)
    // single { AddressText() }  // joins when its definition object in app/di9 is matched (notes/di.md)
    // single { MapEvent() }  // joins when its definition object in app/di9 is matched (notes/di.md)
    // single { CancelContinuation() }  // joins when its definition object in app/di9 is matched (notes/di.md)
    // single { PurchaseResult() }  // joins when its definition object in app/di9 is matched (notes/di.md)
    // single { TripStatusGateway() }  // joins when its definition object in app/di9 is matched (notes/di.md)
    // single { CarLegContent() }  // joins when its definition object in app/di9 is matched (notes/di.md)
    // single { PaymentService() }  // joins when its definition object in app/di9 is matched (notes/di.md)
    // single { LineCache() }  // joins when its definition object in app/di9 is matched (notes/di.md)
    // single { ResourceRepository() }  // joins when its definition object in app/di9 is matched (notes/di.md)
    // single { ZoneRepository() }  // joins when its definition object in app/di9 is matched (notes/di.md)
    // single { ResourceLambda() }  // joins when its definition object in app/di9 is matched (notes/di.md)
    // single { VeldaDorSource() }  // joins when its definition object in app/di9 is matched (notes/di.md)
    // single { MountainBikeLegContent() }  // joins when its definition object in app/di9 is matched (notes/di.md)
    // single { EmptyComposableLambda() }  // joins when its definition object in app/di9 is matched (notes/di.md)
    // single { LegFareSelectionLambda() }  // joins when its definition object in app/di9 is matched (notes/di.md)
    // single { CardProvisioner() }  // joins when its definition object in app/di9 is matched (notes/di.md)
}
