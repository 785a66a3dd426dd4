package app.di7

import app.activity.tracker.CurrentActivityTracker
import android.app.Application
import app.meep.common.models.trips.JourneyMapper
import app.deeplink.DeepLinkHandler
import icons.IconFetcher
import jwt.JwtSigner
import app.launcher.ThirdPartyAppLauncher
import app.location.state.TravelEstimator
import locator.ServiceLocator
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import payment.PaymentErrorQueue
import referrer.ReferrerTracker
import sms.SmsCallback
import sms.SmsReceiver
import settings.store.SettingsStore

/**
 * Koin module with the app's core singletons.
 */
object CoreModule {
    val module: Module = module {
        single { IconFetcher() }
        single { CurrentActivityTracker }
        single { JourneyMapper() }
        // Both arguments are resolved by their named qualifiers, so definitions with those exact
        // names must be registered elsewhere.
        single {
            JwtSigner(
                get(named("GetIntegrityToken")),
                get(named("GetFirebaseInstallationId"))
            )
        }
        single { PaymentErrorQueue() }
        single { SmsReceiver(get()) }
        single { ThirdPartyAppLauncher() }
        single { SettingsStore(get()) }
        single { ReferrerTracker() }
        // Binds the same CurrentActivityTracker instance under the lifecycle-callbacks type, not a
        // second instance.
        single<Application.ActivityLifecycleCallbacks> { get<CurrentActivityTracker>() }
        single { DeepLinkHandler(get()) }
        single { TravelEstimator() }
        single { ServiceLocator() }
        single { SmsCallback() }
        // Registers a five-argument function that ignores its inputs and returns Unit, so callers
        // asking for this type get a no-op.
        single<Function5<Any?, Any?, Any?, Any?, Any?, Any?>> { { _, _, _, _, _ -> Unit } }
        // EventListener and ContextCallback are bound by di.DiModules.appModule (the user report).
    }
}
