/*
 * Declares the Koin module that wires the app's analytics layer. A single EventLogger combines the
 * application context, Firebase Analytics, Crashlytics and Firebase Installations with three
 * dependencies resolved from the graph. Several interface bindings wrap that shared logger. The
 * others take constructor arguments that Koin infers from their constructors. Everything is a lazy
 * singleton except ScreenTimeCounter, which is created anew per request.
 */
package app.di7

import app.analytics.EventLogger
import app.analytics.ScreenEventLogger
import app.analytics.NoOpAnalyticsListener
import app.analytics.MyCardsTracker
import app.analytics.MyCardsEventTracker
import app.analytics.TripSummaryAnalytics
import app.analytics.UserPropertyHandler
import screentime.ScreenTimeCounter
import app.tracking.events.CardEntryStore
import app.tracking.events.NoOpEventTracker
import app.tracking.events.ReserveController
import app.tracking.events.RideEventLogger
import app.tracking.events.PaymentEventLogger
import app.tracking.events.ScreenAction
import app.tracking.events.ScreenTracker
import app.tracking.events.Analytics
import app.analytics.CardAddTracker
import app.analytics.RateJourneyAnalytics
import app.analytics.ReserveConfirmedAnalytics
import app.analytics.SharingEventTracker
import app.analytics.VehicleAddTracker
import app.tracking.events.StringListener
import app.tracking.events.Tracker
import app.tracking.events.Trackable
import app.tracking.events.TripSummaryListener
import app.tracking.events.MyCardsEvents
import app.tracking.events.Tracker.ExtendedEvent
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.ktx.Firebase
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

object AppModuleHolder {
    val appModule = module {
        // Built on first request. It needs androidContext() registered at Koin startup. appInfo,
        // locationRepository and zoneProvider must be declared in some loaded module, or this
        // resolution throws.
        single<EventLogger> {
            EventLogger(
                context = androidContext(),
                firebaseAnalytics = Firebase.analytics,
                crashlytics = Firebase.crashlytics,
                deviceIdProvider = FirebaseInstallations.getInstance(),
                appInfo = get(),
                locationRepository = get(),
                zoneProvider = get()
            )
        }
        single<Tracker> { ScreenEventLogger(get<EventLogger>()) }
        single<StringListener> { NoOpEventTracker() }
        single<ScreenTracker> { UserPropertyHandler(get<EventLogger>()) }
        // A new counter is created on each injection. The caller must supply the ExtendedEvent as
        // a parameter, for example with parametersOf(event). Timings go to the Tracker singleton
        // bound above, which is ScreenEventLogger.
        factory { (event: ExtendedEvent) ->
            ScreenTimeCounter(
                screen = event,
                analytics = get<Tracker>()
            )
        }
        single<MyCardsEvents> { MyCardsTracker(get<EventLogger>()) }
        single<Trackable> {
            val eventLogger = get<EventLogger>()
            NoOpAnalyticsListener()
        }
        single<PaymentEventLogger> { MyCardsEventTracker(get<EventLogger>()) }
        single<TripSummaryListener> { TripSummaryAnalytics(get<EventLogger>()) }
        // The bare get() calls here and below resolve whatever type each constructor parameter
        // declares.
        single<ReserveController> { SharingEventTracker(get()) }
        single<CardEntryStore> { CardAddTracker(get()) }
        single<Analytics> { ReserveConfirmedAnalytics(get()) }
        single<ScreenAction> { VehicleAddTracker(get()) }
        single<RideEventLogger> { RateJourneyAnalytics(get()) }
    }
}
