/*
 * Hosts the app's Compose UI and feeds it incoming navigation requests. On create it sets the
 * themed content, whose block builds the shared AccountViewModel from injected dependencies, sends
 * home any MainEvent.Navigate raised by MainViewModel, and starts the message observer. It also
 * maps auth events to session refresh, account sync or a user-info update. Launch and new intents
 * go through handleIntent, which passes a "deeplink_navigation" extra and any Firebase dynamic
 * link to MainViewModel.handleDeepLink. The intentConsumed flag, saved and restored across
 * recreation, stops onResume from handling the same intent twice.
 */
package app.common.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import androidx.navigation.compose.rememberNavController
import app.auth.events.AuthEvent
import app.auth.events.AuthEventSource
import app.bottomnav.AppScreen
import app.bottomnav.BottomNavCommandHandler
import app.bottomnav.BottomNavItemsProvider
import app.bottomnav.IntentNavigation
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import app.settings.AppConfiguration
import app.meep.deeplink.DeepLinkResolver
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.dialog4.bindCommands
import livedata.observe
import app.logging.AppLogger
import app.meep.login.LoginModuleDeps
import mainscreen.MainEvent
import mainscreen.MainViewModel
import notifications.NotificationCounts
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.koinViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.compose.koinInject
import app.snackbar.rememberSnackbarHostState
import app.startup.AccountViewModel
import app.zones2.ZoneRuleEvaluator
import app.tracking.events.ScreenTracker
import app.tracking.events.Tracker
import androidx.activity.compose.setContent
import app.theme.AppThemeContent
import kotlin.Lazy

/**
 * Bundle key under which intentConsumed survives recreation, so a recreated activity does not
 * replay its launch intent in onResume.
 */
private const val SAVED_INSTANCE_STATE_CONSUMED_INTENT = "SAVED_INSTANCE_STATE_CONSUMED_INTENT"

class MainActivity : AppCompatActivity() {
    private val preferencesLazy: Lazy<ScreenTracker> = inject()
    /**
     * Read on every composition of the content block to call getRemoteConfig.
     */
    private val sessionLazy: Lazy<AppConfiguration> = inject()
    /**
     * Source of the auth events observed at the end of onCreate.
     */
    private val permissionLazy: Lazy<AuthEventSource> = inject()
    // val navigatorLazy: Lazy<AppNavigator> = inject()  // app/commands/CommandViewModel.kt is not in the build
    val mainViewModelLazy: Lazy<MainViewModel> = viewModel()

    /**
     * Resolves the lazily created view model on first access; every path below goes through this
     * getter.
     */
    private val mainViewModel: MainViewModel get() = mainViewModelLazy.value
    /**
     * False means the activity's current intent still has to go through handleIntent; handleIntent
     * sets it true before doing anything else.
     */
    private var intentConsumed = false

    /**
     * Handles the new intent directly, not through getIntent(). The reset is immediately
     * overwritten by handleIntent, so the following onResume sees true and does not handle the
     * older getIntent() value.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppLogger.instance.debug("onNewIntent $this")
        intentConsumed = false // No longer consumed
        handleIntent(intent)
    }

    /**
     * Content is set before the saved flag is restored; both happen before the first onResume,
     * which reads the flag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Enable edge-to-edge mode
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Runs on each composition. Most dependencies are fetched again each time, but the
        // remember below captures them only when AccountViewModel is built.
        val setContentBlock: @Composable () -> Unit = {
            val appConfiguration = koinInject<AppConfiguration>()
            val appScope = rememberCoroutineScope()
            val context = LocalContext.current
            val tracker = koinInject<Tracker>()
            val navStateViewModel: NavStateViewModel = koinViewModel()
            val deepLinkResolver =
                DeepLinkResolver(
                    context = context,
                    analytics = tracker,
                    resultStore = navStateViewModel,
                    getInfoToNavigateToTransactionsHistoryScreenUseCase = koinInject(),
                    getReserveByCompanyZoneLegReserveTokenUseCase = koinInject(),
                    getReserveDestinationUseCase = koinInject(),
                    getResourceWithCodeUseCase = koinInject(),
                    getZoneByIdUseCase = koinInject(),
                    getZonePaymentMethodByTypeUseCase = koinInject(),
                    handleTripStatusNotificationUseCase = koinInject(),
                    isUserLoggedUseCase = koinInject(),
                    selectZoneUseCase = koinInject(),
                )
            val navController = rememberNavController()
            val intentNavigation =
                IntentNavigation(
                    appConfiguration = appConfiguration,
                    context = LocalContext.current,
                    koinInject(),
                )
            val rootNavStateViewModel: NavStateViewModel = koinViewModel()
            val snackbarsHostState = rememberSnackbarHostState()
            val bottomNavItemsProvider = koinInject<BottomNavItemsProvider>()
            val zoneRuleEvaluator = koinInject<ZoneRuleEvaluator>()
            val notificationCounts = koinInject<NotificationCounts>()
            val sessionApi = koinInject<LoginModuleDeps>()

            val state =
                remember(appConfiguration, navController) {
                    // Kept across recompositions and rebuilt only if appConfiguration or
                    // navController changes, so later deepLinkResolver or intentNavigation
                    // instances are not picked up until then.
                    AccountViewModel(
                        appConfiguration = appConfiguration,
                        appScope = appScope,
                        deepLinkResolver = deepLinkResolver,
                        bottomNavCommandHandler =
                            BottomNavCommandHandler(
                                navController = navController,
                                intentNavigation = intentNavigation,
                                isUserLoggedUseCase = sessionApi,
                            ),
                        navStateViewModel = rootNavStateViewModel,
                        snackbarsHostState = snackbarsHostState,
                        bottomNavItemsProvider = bottomNavItemsProvider,
                        zoneRuleEvaluator = zoneRuleEvaluator,
                        notificationCounts = notificationCounts,
                    )
                }

            bindCommands(mainViewModel) { event ->
                when (event) {
                    is MainEvent.Navigate -> {
                        // Go back to home unless it is already the current destination
                        val currentDestination = state.bottomNavCommandHandler.navController.currentDestination
                        // A null destination means no graph is shown yet, so nothing happens; if
                        // the route already equals the home uri, navigation is skipped to avoid
                        // stacking a second home entry.
                        if (currentDestination != null &&
                            currentDestination.route != NavRoute.PlainRoute.homeNavigation.uri
                        ) {
                            state.bottomNavCommandHandler.navigate(NavRoute.PlainRoute.homeNavigation)
                        }
                    }

                    // app/commands/CommandViewModel.kt is not in the build
                    // is MainEvent.Ready -> {
                    //     // The listener holds this activity, so it is attached only after the view
                    //     // model reports it is ready.
                    //     navigatorLazy.value.task().addListener(NavigatorCallback(this@MainActivity))
                    // }
                }
            }
            LaunchedEffect(mainViewModel) { MessageObserver(this@MainActivity, state).observe() }

            AppScreen(
                appState = state,
                fragment = this@MainActivity,
                shouldShowOnboarding =
                    intent.getBooleanExtra("shouldShowOnboarding", false).also {
                        // The value is read before the extra is removed. For example, if the first
                        // composition reads true, it passes true, and later recompositions read
                        // false.
                        intent.removeExtra("shouldShowOnboarding")
                    },
            )
            sessionLazy.value.getRemoteConfig()
        }

        // The block renders inside AppThemeContent, so every screen gets the app theme.
        setContent { AppThemeContent(content = setContentBlock) }
        // A null bundle on a fresh launch gives false, so the first onResume handles the launch
        // intent; after recreation the saved value decides.
        intentConsumed = savedInstanceState?.getBoolean(SAVED_INSTANCE_STATE_CONSUMED_INTENT) ?: false
        // LOGIN_REQUIRED refreshes the session, REFRESH_TOKEN_FAILED syncs the account,
        // REFRESH_TOKEN_SUCCESS pushes user data to storage, and every other event is ignored.
        observe(permissionLazy.value.getEvents()) {
            when (it) {
                AuthEvent.LOGIN_REQUIRED -> {
                    mainViewModel.refreshSession()
                }
                AuthEvent.REFRESH_TOKEN_FAILED -> {
                    mainViewModel.syncAccount()
                }
                AuthEvent.REFRESH_TOKEN_SUCCESS -> {
                    // Name and email come from two separate getUserInfo calls; a null user info
                    // gives null for each, and a missing token gives a null token.
                    val sessionSync = mainViewModel.sessionSync
                    sessionSync.storage.onMessage(
                        sessionSync.api.getUserInfo()
                            ?.name,
                        sessionSync.api.getUserInfo()
                            ?.email,
                        false,
                        sessionSync.repository
                            .getToken()
                            ?.token,
                    )
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Handles getIntent() only when it has not been handled yet, whether the activity was just
        // created or restored.
        if (!intentConsumed) handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // Set first so that no later onResume handles this intent again, even if the dynamic link
        // lookup is still pending.
        intentConsumed = true

        // Removing the extra after use means that handling the same Intent object again, for
        // example after recreation with a reset flag, will not trigger the deep link a second
        // time.
        intent?.extras?.getString("deeplink_navigation")?.let {
            mainViewModel.handleDeepLink(it) // Let viewModel trigger the navigation
            intent.removeExtra("deeplink_navigation")
        }

        // The lookup is asynchronous, so its deep link may reach the view model after the
        // extra-based one. Only success is listened to; a failure or a null result produces no
        // navigation.
        FirebaseDynamicLinks
            .getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData ->
                pendingDynamicLinkData
                    ?.link
                    ?.let {
                        mainViewModel.handleDeepLink(it.toString())
                    }
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the flag under the key that onCreate reads back.
        outState.putBoolean(SAVED_INSTANCE_STATE_CONSUMED_INTENT, intentConsumed)
    }
}
