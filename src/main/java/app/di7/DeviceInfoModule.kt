package app.di7

import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import android.location.LocationManager
import app.auth.events.AuthEventSource
import app.location.permission.LocationPermissionState
import app.timing.Durations
import geo.CoordinateUtils
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.dsl.module
import valrelor.TripStatusChannel
import userAccess.ApiKeyProvider
import zones.ZoneEventEmitter

// Registers every definition as a root-scope singleton; when the module is created at start,
// each instance factory is also queued for eager creation.
private val deviceInfoDefinitions: (Module) -> Unit = { module ->
    module.single<String>(StringQualifier("BuildDevice"), definition = BuildDeviceFactory)
    module.single<String>(StringQualifier("BuildModel"), definition = BuildModelFactory)
    module.single<String>(StringQualifier("BuildProduct"), definition = BuildProductFactory)
    module.single<Int>(StringQualifier("BuildVersionSdk"), definition = BuildVersionSdkFactory)
    module.single<Long>(StringQualifier("FirstInstallTime"), definition = FirstInstallTimeFactory)
    module.single<Function1<*, *>>(StringQualifier("GetFcmTokenAndSend"), definition = GetFcmTokenAndSendFactory)
    module.single<Function1<*, *>>(StringQualifier("GetSavedFirebaseToken"), definition = GetSavedFirebaseTokenFactory)
    module.single<Function1<*, *>>(StringQualifier("GetFirebaseInstallationId"), definition = ServiceFactoryA)
    module.single<Function1<*, *>>(StringQualifier("GetIntegrityToken"), definition = SuspendActionFactory)
    module.single<Long>(StringQualifier("LastUpdateTime"), definition = LastUpdateTimeFactory)
    module.single<String>(StringQualifier("OSVersion"), definition = OsVersionFactory)
    module.single<CoroutineDispatcher>(StringQualifier("io"), definition = IoFactory)
    module.single<CoordinateUtils>(definition = CoordinateUtilsFactory)
    module.single<AuthEventSource>(definition = AuthEventSourceFactory)
    module.single<LocationPermissionState>(definition = LocationPermissionStateFactory)
    module.single<Durations>(definition = DurationsFactory)
    module.single<TripStatusChannel>(definition = TripStatusChannelFactory)
    module.single<LocationManager>(definition = LocationManagerFactory)
    module.single<ApiKeyProvider>(definition = ApiKeyProviderFactory)
    module.single<ZoneEventEmitter>(definition = ZoneEventEmitterFactory)
}

/**
 * The definitions lambda above runs when the module is built, and registration order follows the
 * order of the calls in it.
 */
val deviceInfoModule: Module = module(moduleDeclaration = deviceInfoDefinitions)
