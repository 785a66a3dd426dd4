/*
 * Hosts the app's Compose UI and turns launch and new intents into deep-link navigation on the
 * main view model. onCreate builds an AppState inside setContent from Koin-injected repositories,
 * a NotificationHandler and an AppNavigator, then wires main-view-model events and deep links into
 * it. Deep links arrive either as a "deeplink_navigation" string extra or as a Firebase dynamic
 * link, and both go to mainViewModel.startDeeplinkNavigation. The intentConsumed flag is shared by
 * onNewIntent, onResume and the saved instance state, so an intent is handled once per delivery
 * and not again after the activity is recreated.
 */
package app.common.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.compose.rememberNavController
import analytics.AnalyticsTracker
import app.meep.domain.usecases.trip.HandleTripStatusNotificationUseCase
import appservices.AppServices
import appstate.AppState
import billing.BillingEventSource
import bookings.BookingRepository
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import connectivity.ConnectivityMonitor
import events.MainEventsEffect
import kotlinx.coroutines.launch
import location.LocationRepository
import logging.AppLogger
import app.snackbar.rememberSnackbarHostState
import navigation.AppNavigator
import navigation.DeepLinkRouter
import navigation.ExternalNavigator
import navigation.GlobalDialogs
import notifications.NotificationHandler
import notifications.NotificationViewModel
import observing.observe
import org.koin.android.ext.android.get
import org.koin.androidx.compose.koinViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.compose.koinInject
import payments.PaymentMethodRepository
import payments.PaymentRepository
import rating.RatingPromptState
import review.InAppReviewPrompter
import settings.SettingsRepository
import trips.TripRepository
import trips.TripStatusRepository
import user.UserRepository
import viewmodel.MainViewModel

/**
 * The main App Activity which holds the Compose navigation structure.
 */
class MainActivity: AppCompatActivity() {

    /**
     * Each of these is resolved from Koin on first access, not at construction; appServices is
     * first read inside the composition.
     */
    private val appServices: AppServices by lazy { get() }
    private val authViewModelHolder: RatingPromptState by lazy { get() }
    private val billingLazy: BillingEventSource by lazy { get() }
    private val reviewLazy: InAppReviewPrompter by lazy { get() }

    /**
     * NONE skips locking, so the view model must be reached from a single thread, as the lifecycle
     * callbacks here are.
     */
    private val mainViewModelLazy by lazy(LazyThreadSafetyMode.NONE) { getViewModel<MainViewModel>() }
    val mainViewModel: MainViewModel
        get() = mainViewModelLazy

    /**
     * False means the current intent still needs handling; onResume checks it and handleIntent
     * sets it.
     */
    private var intentConsumed: Boolean = false

    private fun handleIntent(intent: Intent?) {
        // Set before any parsing, so a later onResume does not run the same intent again even if
        // it has no deep link.
        intentConsumed = true

        intent?.extras?.getString("deeplink_navigation")?.let {
            mainViewModel.startDeeplinkNavigation(it)
            // The extra is removed once forwarded, so handling the same Intent object again does
            // not repeat that navigation.
            intent.removeExtra("deeplink_navigation")
        }

        // Lookup is asynchronous; if there is no dynamic link or it has no URL, the listener does
        // nothing.
        Firebase.dynamicLinks
            .getDynamicLink(intent)
            .addOnSuccessListener { deeplink ->
                deeplink?.link?.apply {
                    mainViewModel.startDeeplinkNavigation(this.toString())
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            val services = koinInject<AppServices>()
            val coroutineScope = rememberCoroutineScope()
            val context = LocalContext.current
            val settingsRepository = koinInject<SettingsRepository>()
            val notificationViewModel = koinViewModel<NotificationViewModel>()
            val tripRepository = koinInject<TripRepository>()
            val tripStatusRepository = koinInject<TripStatusRepository>()
            val bookingRepository = koinInject<BookingRepository>()
            val userRepository = koinInject<UserRepository>()
            val paymentRepository = koinInject<PaymentRepository>()
            val handleTripStatusNotificationUseCase = koinInject<HandleTripStatusNotificationUseCase>()
            val analyticsTracker = koinInject<AnalyticsTracker>()
            val paymentMethodRepository = koinInject<PaymentMethodRepository>()
            // Built again on every recomposition, but the remembered AppState keeps the instance
            // from its first creation.
            val notificationHandler = NotificationHandler(
                context,
                settingsRepository,
                notificationViewModel,
                tripRepository,
                tripStatusRepository,
                bookingRepository,
                userRepository,
                paymentRepository,
                handleTripStatusNotificationUseCase,
                analyticsTracker,
                paymentMethodRepository
            )

            val navController = rememberNavController()
            val externalNavigator = ExternalNavigator(LocalContext.current, services)
            val stateViewModel = koinViewModel<NotificationViewModel>()
            val messageHostState = rememberSnackbarHostState()
            val deepLinkRouter = koinInject<DeepLinkRouter>()
            val locationRepository = koinInject<LocationRepository>()
            val connectivityMonitor = koinInject<ConnectivityMonitor>()
            val navigationTracker = koinInject<AnalyticsTracker>()

            // Keyed on services and navController, so AppState is rebuilt only when one of these
            // changes and otherwise keeps the dependencies captured first.
            val appState = remember(services, navController) {
                AppState(
                    services,
                    coroutineScope,
                    notificationHandler,
                    AppNavigator(navController, externalNavigator, navigationTracker),
                    stateViewModel,
                    messageHostState,
                    deepLinkRouter,
                    locationRepository,
                    connectivityMonitor
                )
            }

            // Every event from mainViewModel is passed to appState.onMainEvent for as long as this
            // composition is active.
            MainEventsEffect(mainViewModel) { event ->
                appState.onMainEvent(event)
            }

            // Runs once per key; it is cancelled when the composition leaves and restarted only if
            // mainViewModel changes.
            LaunchedEffect(mainViewModel) {
                appState.handleDeeplinks(mainViewModel)
            }

            GlobalDialogs(appState, supportFragmentManager)

            // Touches the activity-scoped services so they are initialised
            appServices
        }

        // Restores the flag after recreation. For example, after a rotation it comes back true, so
        // onResume skips the launch intent that was already handled.
        savedInstanceState?.let {
            intentConsumed = savedInstanceState.getBoolean(SAVED_INSTANCE_STATE_CONSUMED_INTENT)
        }

        // Launch lifecycle-aware flow collection for the reviewDialog
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, so a prompt is shown
            // only while the activity is visible; it is cancelled on stop and restarted on start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each true emission opens the review form; false emissions are ignored.
                authViewModelHolder.shouldPrompt.collect {
                    if (it) {
                        reviewLazy.showForm(this@MainActivity)
                    }
                }
            }
        }

        // Each billing event makes the main view model run repondIoData.
        observe(billingLazy.events()) {
            mainViewModel.repondIoData()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AppLogger.debug("onNewIntent $this")
        // Reset first so handleIntent treats this as a fresh delivery; the onResume that follows
        // then finds it true and skips.
        intentConsumed = false
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // On a fresh launch the flag is false, so the launch intent is handled here once.
        if (!intentConsumed) {
            handleIntent(intent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the flag keeps the handle-once rule across process death and configuration
        // changes.
        outState.putBoolean(SAVED_INSTANCE_STATE_CONSUMED_INTENT, intentConsumed)
    }

    private companion object {
        /**
         * Bundle key shared by onSaveInstanceState and the restore in onCreate.
         */
        const val SAVED_INSTANCE_STATE_CONSUMED_INTENT = "SAVED_INSTANCE_STATE_CONSUMED_INTENT"
    }
}
