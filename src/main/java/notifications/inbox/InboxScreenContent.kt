/*
 * Builds the inbox body as a full-size box with pull-to-refresh around an animated switch between
 * four views: a selected notification's detail, an error alert, an empty-state block and the
 * notification list. The refresh indicator is drawn on top. Every branch reads the shared State,
 * so each state change recomposes the body. Both the pull gesture and the alert's button call
 * refreshNotifications on the view model, and the loading flag drives the indicator, the gesture
 * and the list together.
 */
package notifications.inbox

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.dialog4.AlertContent
import app.dialog4.ContentBlock
import app.theme.AppTheme
import app.meep.format.ErrorMessageMapper

@OptIn(ExperimentalMaterial3Api::class)
fun InboxScreenContent(
    pullRefreshState: PullToRefreshState,
    viewModel: NotificationInboxViewModel,
    stateFlow: State<NotificationInboxState>,
): @Composable (PaddingValues) -> Unit = {

    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullToRefresh(
                isRefreshing = stateFlow.value.isLoading,
                state = pullRefreshState,
                // Refreshing is only possible on the list, not on a detail or an error
                enabled = stateFlow.value.selectedNotification == null && stateFlow.value.error == null,
                onRefresh = viewModel::refreshNotifications,
            ),
    ) {

        // SelectedItemMapper sets the key that decides when to animate. While a notification is
        // selected the key is that notification, so state changes that keep the same selection
        // swap content without a transition. With nothing selected the key is the state itself, so
        // a changed state counts as new content.
        AnimatedContent(
            targetState = stateFlow.value,
            transitionSpec = AppTheme.animations.contentTransition,
            label = "NotificationInboxState",
            contentKey = SelectedItemMapper,
        ) { targetState ->

            targetState.selectedNotification?.let {
                // The checks run in a fixed order: a selection wins over an error, an error over
                // the empty view, and the empty view over the list.
                NotificationInboxScreens.NotificationDetail(it)
            } ?: run {
                val currentError = targetState.error
                when {
                    currentError != null -> AlertContent(
                        illustration = AppTheme.illustrations.error,
                        title = stringResource(2131952281),
                        summary = with(ErrorMessageMapper) { currentError.getErrorMessage(LocalContext.current) },
                        primaryButtonText = stringResource(2131953103),
                        onPrimaryButtonClick = viewModel::refreshNotifications,
                    )

                    // The empty block is shown only when not loading, so a first load with no
                    // items shows the list in loading mode instead.
                    !targetState.isLoading && targetState.notifications.isEmpty() -> {
                        // verticalScroll makes the empty block scrollable, so the
                        // nested-scroll-based pull gesture can start there too.
                        ContentBlock(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState()),
                            illustration = AppTheme.illustrations.empty,
                            title = stringResource(2131952724),
                            message = stringResource(2131952723),
                        )
                    }

                    else -> NotificationInboxScreens.NotificationList(
                        targetState.isLoading,
                        stateFlow.value.notifications,
                        viewModel::selectNotification,
                    )
                }

            }
        }

        // The indicator is declared after the content inside the Box, so it draws over it at the
        // top center.
        PullToRefreshDefaults.Indicator(
            state = pullRefreshState,
            isRefreshing = stateFlow.value.isLoading,
            modifier = Modifier.align(Alignment.TopCenter),
            containerColor = AppTheme.colors.material.surface,
            color = AppTheme.colors.accent,
        )
    }
}
