package app.di7

import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import android.location.LocationManager
import app.auth.events.AuthEventSource
import app.location.permission.LocationPermissionState
import app.onboarding.di.DefinitionFactory
import app.timing.Durations
import coordinates.CoordinateUtils
import kotlin.reflect.KClass
import valrelor.TripStatusChannel
import userAccess.ApiKeyProvider
import zones.ZoneEventEmitter

// Registers every definition as a root-scope singleton; when the module is created at start,
// each instance factory is also queued for eager creation.
private val deviceInfoDefinitions: (Module) -> Unit = { module ->
    val kind = Ql.c_2.Singleton
    val secondaryTypes = emptyList<KClass<*>>()
    val rootScope = Wl.b_2.c
    val createdAtStart = module.a

    val buildDevice = DefinitionFactory.createFactory(
        Ql.a_2(rootScope, String::class, StringQualifier("BuildDevice"), BuildDeviceFactory, kind, secondaryTypes), module
    )
    if (createdAtStart) {
        // Queued only when the module is created at start, so this definition is built eagerly
        // rather than on first lookup.
        module.c.add(buildDevice)
    }

    val buildModel = DefinitionFactory.createFactory(
        Ql.a_2(rootScope, String::class, StringQualifier("BuildModel"), BuildModelFactory, kind, secondaryTypes), module
    )
    if (createdAtStart) {
        module.c.add(buildModel)
    }

    val buildProduct = DefinitionFactory.createFactory(
        Ql.a_2(rootScope, String::class, StringQualifier("BuildProduct"), BuildProductFactory, kind, secondaryTypes), module
    )
    if (createdAtStart) {
        module.c.add(buildProduct)
    }

    val buildVersionSdk = DefinitionFactory.createFactory(
        Ql.a_2(rootScope, Int::class, StringQualifier("BuildVersionSdk"), BuildVersionSdkFactory, kind, secondaryTypes), module
    )
    if (createdAtStart) {
        module.c.add(buildVersionSdk)
    }

    val firstInstallTime = DefinitionFactory.createFactory(
        Ql.a_2(rootScope, Long::class, StringQualifier("FirstInstallTime"), FirstInstallTimeFactory, kind, secondaryTypes), module
    )
    if (createdAtStart) {
        module.c.add(firstInstallTime)
    }

    val getFcmTokenAndSend = DefinitionFactory.createFactory(
        Ql.a_2(rootScope, Function1::class, StringQualifier("GetFcmTokenAndSend"), GetFcmTokenAndSendFactory, kind, secondaryTypes), module
    )
    if (createdAtStart) {
        module.c.add(getFcmTokenAndSend)
    }

    val getSavedFirebaseToken = DefinitionFactory.createFactory(
        Ql.a_2(rootScope, Function1::class, StringQualifier("GetSavedFirebaseToken"), GetSavedFirebaseTokenFactory, kind, secondaryTypes), module
    )
    if (createdAtStart) {
        module.c.add(getSavedFirebaseToken)
    }

    val getFirebaseInstallationId = DefinitionFactory.createFactory(
        Ql.a_2(rootScope, Function1::class, StringQualifier("GetFirebaseInstallationId"), ServiceFactoryA, kind, secondaryTypes), module
    )
    if (createdAtStart) {
        module.c.add(getFirebaseInstallationId)
    }

    val getIntegrityToken = DefinitionFactory.createFactory(
        Ql.a_2(rootScope, Function1::class, StringQualifier("GetIntegrityToken"), SuspendActionFactory, kind, secondaryTypes), module
    )
    if (createdAtStart) {
        module.c.add(getIntegrityToken)
    }

    val lastUpdateTime = DefinitionFactory.createFactory(
        Ql.a_2(rootScope, Long::class, StringQualifier("LastUpdateTime"), LastUpdateTimeFactory, kind, secondaryTypes), module
    )
    if (createdAtStart) {
        module.c.add(lastUpdateTime)
    }

    val osVersion = DefinitionFactory.createFactory(
        Ql.a_2(rootScope, String::class, StringQualifier("OSVersion"), OsVersionFactory, kind, secondaryTypes), module
    )
    if (createdAtStart) {
        module.c.add(osVersion)
    }

    val io = DefinitionFactory.createFactory(
        Ql.a_2(rootScope, pl.C_2::class, StringQualifier("io"), IoFactory, kind, secondaryTypes), module
    )
    if (createdAtStart) {
        module.c.add(io)
    }

    val coordinateUtils = DefinitionFactory.createFactory(
        Ql.a_2(rootScope, CoordinateUtils::class, null, CoordinateUtilsFactory, kind, secondaryTypes), module
    )
    if (createdAtStart) {
        module.c.add(coordinateUtils)
    }

    val authEventSource = DefinitionFactory.createFactory(
        Ql.a_2(rootScope, AuthEventSource::class, null, AuthEventSourceFactory, kind, secondaryTypes), module
    )
    if (createdAtStart) {
        module.c.add(authEventSource)
    }

    val locationPermissionState = DefinitionFactory.createFactory(
        Ql.a_2(rootScope, LocationPermissionState::class, null, LocationPermissionStateFactory, kind, secondaryTypes), module
    )
    if (createdAtStart) {
        module.c.add(locationPermissionState)
    }

    val durations = DefinitionFactory.createFactory(
        Ql.a_2(rootScope, Durations::class, null, DurationsFactory, kind, secondaryTypes), module
    )
    if (createdAtStart) {
        module.c.add(durations)
    }

    val tripStatusChannel = DefinitionFactory.createFactory(
        Ql.a_2(rootScope, TripStatusChannel::class, null, TripStatusChannelFactory, kind, secondaryTypes), module
    )
    if (createdAtStart) {
        module.c.add(tripStatusChannel)
    }

    val locationManager = DefinitionFactory.createFactory(
        Ql.a_2(rootScope, LocationManager::class, null, LocationManagerFactory, kind, secondaryTypes), module
    )
    if (createdAtStart) {
        module.c.add(locationManager)
    }

    val apiKeyProvider = DefinitionFactory.createFactory(
        Ql.a_2(rootScope, ApiKeyProvider::class, null, ApiKeyProviderFactory, kind, secondaryTypes), module
    )
    if (createdAtStart) {
        module.c.add(apiKeyProvider)
    }

    val zoneEventEmitter = DefinitionFactory.createFactory(
        Ql.a_2(rootScope, ZoneEventEmitter::class, null, ZoneEventEmitterFactory, kind, secondaryTypes), module
    )
    if (createdAtStart) {
        module.c.add(zoneEventEmitter)
    }
}

/**
 * The definitions lambda above runs when the module is built, and registration order follows the
 * order of the calls in it.
 */
val deviceInfoModule: Module = Yl.a_2.a(deviceInfoDefinitions)
