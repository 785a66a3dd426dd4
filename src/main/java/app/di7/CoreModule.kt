/*
 * Registers the app's core services as Koin singletons, each created on first request and then
 * shared. Some bindings name a reusable definition object, while others are built inline and fill
 * constructor arguments with get() by expected type.
 */
package app.di7

import app.activity.tracker.CurrentActivityTracker
import android.app.Application
import jwt.JwtSigner
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sms.SmsCallback
import sms.SmsCodeHandler
import sms.SmsReceiver

/**
 * Koin module with the app's core singletons.
 */
object CoreModule {
    val module: Module = module {
        single<prefetch.IconFetcher>(definition = TokenProviderFactory)
        single { CurrentActivityTracker }
        single<app.meep.common.models.trips.JourneyMapper>(definition = JourneyMapperFactory)
        single {
            // Both arguments come from named qualifiers, so those names must be bound in a loaded
            // module or the first request for JwtSigner fails.
            JwtSigner(
                get(named("GetIntegrityToken")),
                get(named("GetFirebaseInstallationId"))
            )
        }
        single { payment.PaymentErrorQueue() }
        single { SmsReceiver(get()) }
        single { app.launcher.ThirdPartyAppLauncher }
        single { settings.store.SettingsStore(get()) }
        single { referrer.ReferrerTracker() }
        // Exposes the same tracker instance under the lifecycle-callbacks type, so whoever
        // registers lifecycle callbacks installs the tracker.
        single<Application.ActivityLifecycleCallbacks> { get<CurrentActivityTracker>() }
        single<app.deeplink.DeepLinkHandler> { app.deeplink.DeepLinkNavigator() }
        single<app.location.state.TravelEstimator>(definition = TripServiceFactory)
        single { locator.ServiceLocator() }
        single<SmsCallback> { SmsCodeHandler() }
        // The popup wallet (drarador.DraraDorHost), opened by payment.PaymentMethodContent's payment methods sheet.
        single<paymententry.PaymentNavigationEntry>(definition = ConfigFactory)
        single<Function5<Any?, Any?, Any?, Any?, Any?, Any?>> { { _, _, _, _, _ -> Unit } }
        // EventListener and ContextCallback are bound by di.DiModules.appModule (the user report).
    }
}
