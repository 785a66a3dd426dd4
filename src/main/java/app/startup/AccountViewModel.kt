package app.startup

import app.bottomnav.BottomNavCommandHandler
import app.bottomnav.BottomNavItemsProvider
import app.meep.deeplink.DeepLinkResolver
import app.meep.deeplink.NavItem
import app.meep.deeplink.NavStateViewModel
import app.settings.AppConfiguration
import app.snackbar.SnackbarsHostState
import features.Feature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import notifications.NotificationCounts
import app.zones2.ZoneRuleEvaluator

/**
 * State of the main screen: its navigation, deep-link resolver, snackbars and the items of the bottom bar.
 */
class AccountViewModel(
    val appConfiguration: AppConfiguration,
    val appScope: CoroutineScope,
    val deepLinkResolver: DeepLinkResolver,
    val bottomNavCommandHandler: BottomNavCommandHandler,
    val navStateViewModel: NavStateViewModel,
    val snackbarsHostState: SnackbarsHostState,
    val bottomNavItemsProvider: BottomNavItemsProvider,
    val zoneRuleEvaluator: ZoneRuleEvaluator,
    val notificationCounts: NotificationCounts,
) {
    /** The features the app's configuration turns on; the deep-link resolver opens only their screens. */
    val tabs: StateFlow<List<Feature>> = MutableStateFlow(appConfiguration.getSections())

    /** The bottom bar's items, the trips item badged with the number of pending reserves. */
    val features: Flow<List<NavItem>> =
        notificationCounts.source.pendingFlow.map { pending ->
            bottomNavItemsProvider.navItems.map {
                if (it == NavItem.tripsItem) it.copy(notificationCount = pending.size) else it
            }
        }
}
