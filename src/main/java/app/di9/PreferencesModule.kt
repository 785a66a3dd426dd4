package app.di9

import android.content.Context
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.preferencesDataStore
import app.zone.ZoneRepository
import org.koin.dsl.module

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
    single {
        AuthSessionRepository()
    }
    single {
        CancelTicketViewModel()
    }
    single {
        ZonePaymentMethodStore()
    }
    single {
        ApplicationScope()
    }
    single {
        BikeZoneSource()
    }
    single {
        CardState()
    }
    // These three use object definitions so the registered interface type is given explicitly.
    single<PaymentPreferencesRepository>(definition = RepositoryDefinition)
    single<ZoneSetRepository>(definition = MapStoreDefinition)
    single<PatternRepository>(definition = SimpleDefinition)
    single {
        BookingUiState()
    }
    single {
        AddressText()
    }
    single {
        MapEvent()
    }
    single {
        CancelContinuation()
    }
    single {
        PurchaseResult()
    }
    single {
        TripStatusGateway()
    }
    single {
        CarLegContent()
    }
    single {
        PaymentService()
    }
    single {
        LineCache()
    }
    single {
        ResourceRepository()
    }
    single<ZoneRepository>(definition = RepositoryDefinition2)
    single {
        ResourceLambda()
    }
    single {
        VeldaDorSource()
    }
    single {
        MountainBikeLegContent()
    }
    single {
        EmptyComposableLambda()
    }
    single {
        LegFareSelectionLambda()
    }
    single {
        CardProvisioner()
    }
}
