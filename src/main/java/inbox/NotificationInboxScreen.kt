/*
 * Shows the notification inbox in a Scaffold whose view model comes from Koin, keyed by the
 * notification id and the back-button flag. The state is collected with lifecycle awareness and
 * shared by the back action and the content. One action object serves both the system back gesture
 * and the top bar's back, so the two behave alike.
 */
package inbox

import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.meep.R
import notifications.inbox.DismissOrRetryAction
import notifications.inbox.InboxScreenContent
import notifications.inbox.ItemKeyFactory
import notifications.inbox.NotificationInboxViewModel
import notifications.inbox.NotificationsSectionContent
import org.koin.androidx.compose.koinViewModel

/**
 * The notification inbox: its list, or the notification [notificationId] when one is given. Back
 * closes an open notification before it leaves the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationInboxScreen(
    notificationId: String?,
    showBackButton: Boolean,
    onUpClicked: () -> Unit,
) {
    // A null notificationId reaches the view model's parameters as an empty string.
    val viewModel: NotificationInboxViewModel =
        koinViewModel(parameters = ItemKeyFactory(notificationId.orEmpty(), showBackButton))
    val state = viewModel.state.collectAsStateWithLifecycle()
    val onBack = DismissOrRetryAction(viewModel, onUpClicked, state)
    // While this screen is composed, system back goes to the same action as the top bar instead of
    // popping directly.
    BackHandler(onBack = onBack)
    Scaffold(
        topBar = NotificationsSectionContent(stringResource(R.string.notification_inbox), showBackButton, onBack),
        content = InboxScreenContent(rememberPullToRefreshState(), viewModel, state),
    )
}
