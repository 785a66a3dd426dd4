/*
 * Builds one Koin module that holds, as singletons, device and install facts, Firebase and
 * integrity token suppliers, an io dispatcher and several app services. Bindings that share a
 * type, such as the String, Long and suspend-lambda ones, are told apart only by their
 * StringQualifier names, so a lookup must use the same name or it will not find them. For the
 * suspend-lambda bindings the singleton is the lambda itself: one instance is kept, but each call
 * runs its work again, so the installation-id and integrity-token lambdas query the scope on every
 * call.
 */
package app.di7

import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import android.location.LocationManager
import app.auth.events.AuthEventSource
import app.meep.domain.models.firebase.FirebaseToken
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
    module.single<String>(StringQualifier("BuildDevice"), definition = DeviceModelDefinition.instance)
    module.single<String>(StringQualifier("BuildModel"), definition = BuildModelFactory)
    module.single<String>(StringQualifier("BuildProduct"), definition = BuildProductFactory)
    module.single<Int>(StringQualifier("BuildVersionSdk"), definition = BuildVersionSdkFactory)
    module.single<Long>(StringQualifier("FirstInstallTime"), definition = FirstInstallTimeFactory)
    module.single<suspend () -> FirebaseToken?>(StringQualifier("GetFcmTokenAndSend"), definition = GetFcmTokenAndSendFactory)
    module.single<suspend () -> FirebaseToken?>(StringQualifier("GetSavedFirebaseToken"), definition = GetSavedFirebaseTokenFactory)
    module.single<suspend () -> String>(StringQualifier("GetFirebaseInstallationId"), definition = GetFirebaseInstallationIdFactory)
    module.single<suspend () -> String>(StringQualifier("GetIntegrityToken"), definition = SuspendActionFactory)
    module.single<Long>(StringQualifier("LastUpdateTime"), definition = InstallTimeDefinition.instance)
    module.single<String>(StringQualifier("OSVersion"), definition = OsVersionDefinition.instance)
    module.single<CoroutineDispatcher>(StringQualifier("io"), definition = DefaultValueDefinition.instance)
    module.single<CoordinateUtils>(definition = DefaultFactoryDefinition.instance)
    module.single<AuthEventSource>(definition = AuthEventEmitterDefinition.instance)
    module.single<LocationPermissionState>(definition = LocationPermissionStateDefinition.instance)
    module.single<Durations>(definition = ParserDefinition.instance)
    module.single<TripStatusChannel> { TripStatusChannel() }
    module.single<LocationManager>(definition = LocationManagerDefinition.instance)
    module.single<ApiKeyProvider>(definition = ClientDefinition())
    module.single<ZoneEventEmitter>(definition = IoDispatcherDefinition.instance)
}

/**
 * module() runs deviceInfoDefinitions at once, when this top-level val is initialized;
 * createdAtStart keeps its default of false, so each singleton is built lazily on its first lookup
 * after the module is loaded.
 */
val deviceInfoModule: Module = module(moduleDeclaration = deviceInfoDefinitions)
