/*
 * Chooses what to draw from the current LotteryState and builds the click handlers for that state.
 * Each handler wraps a tracker event and, in some cases, a navigation or retry call. It reads
 * stateHolder for the state and, only in the success case, resultHolder for the countdown, so a
 * change to either recomposes this content. Screen-level analytics go through AnalyticsEffect in
 * the error, not-logged-in and no-card states.
 */
package app.lottery.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsEffect
import app.analytics.ErrorMessageMapper
import app.settings.AppConfiguration
import app.meep.R
import app.search.flow.LotteryToMainReference
import app.search.flow.NavigateRootActionLambda
import app.search.flow.NavigateSettingsActionLambda
import app.snackbar.SnackbarsHostState
import app.tracking.events.FreeTravelMenuErrorEvent
import app.tracking.events.LogIn
import app.tracking.events.NoCard
import app.tracking.events.Tracker
import app.ui.animation.Placeholder

/**
 * Renders the content matching the current [LotteryState].
 */
class LotteryStateContent(
    val dispatcher: Tracker,
    val context: Context,
    val viewModelState: AppConfiguration,
    val stateHolder: MutableState<LotteryState>,
    val onRetry: LotteryToMainReference,
    val onErrorRetry: LotteryViewModel,
    val onSubmit: NavigateRootActionLambda,
    val resultHolder: MutableState<CountDownState>,
    val onOpen: NavigateToWebViewLambda,
    val onClose: NavigateSettingsActionLambda,
) : @Composable (SnackbarsHostState) -> Unit {
    @Composable
    override fun invoke(snackbarHostState: SnackbarsHostState) {
        // Reading the MutableState here subscribes this composable to changes in the state.
        val state = stateHolder.value
        when (state) {
            is LotteryState.Error -> {
                AnalyticsEffect(dispatcher, FreeTravelMenuErrorEvent)
                // Re-reads the holder to get the typed error, whose error field ErrorMessageMapper
                // turns into the header title using the context.
                val errorState = stateHolder.value as LotteryState.Error
                // Confirm tracks the return event and invokes onRetry, which is a
                // LotteryToMainReference. Cancel tracks the retry event and calls
                // onErrorRetry.retry().
                LotteryHeader(
                    title = ErrorMessageMapper(errorState.error, context),
                    onConfirm = DispatchErrorReturnThenInvoke(dispatcher, onRetry),
                    onCancel = DispatchErrorRetryThenInvoke(dispatcher, onErrorRetry),
                )
            }
            is LotteryState.Loading -> {
                // Loading placeholder
                Placeholder(
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            is LotteryState.NotLoggedIn -> {
                AnalyticsEffect(dispatcher, LogIn)
                // The same onRetry reference is the back target here as in the error branch, while
                // submit goes through the NavigateRootActionLambda.
                LotteryEmptyState(
                    onSubmit = DispatchNoLotteryLogInThenInvoke(dispatcher, onSubmit),
                    onBack = DispatchNoLotteryReturnThenInvoke(dispatcher, onRetry),
                )
            }
            is LotteryState.Success -> {
                val loyaltyState = stateHolder.value as LotteryState.Success
                // The countdown is read only in this branch, so resultHolder changes matter only
                // while the state is Success.
                val lotteryCountDownValue = resultHolder.value
                // The five actions passed here only record tracker events, and none of them
                // navigates. OpenUrlAction takes a String URL and records it as a TandCRoute
                // event.
                LotteryScreens.LotteriesContent(
                    lotteries = loyaltyState.lotteries,
                    resultCountDownState = lotteryCountDownValue,
                    context = context,
                    listState = viewModelState.listState().create(
                        loadingText = R.string.free_travel_loading_message,
                        loadingExplanation = R.string.free_travel_loading_explanation,
                        emptyTextLongPress = R.string.free_travel_empty_explanation,
                    ),
                    socialOpenAction = DispatchMenuInfo(dispatcher),
                    socialCloseAction = DispatchClose(dispatcher),
                    termsAndConditionsShowAction = DispatchMenuInfoShown(dispatcher),
                    termsAndConditionsDismissAction = DispatchGotIt(dispatcher),
                    termsAndConditionsTcLinkAction = OpenUrlAction(dispatcher),
                )
            }
            is LotteryState.NoCardAdded -> {
                AnalyticsEffect(dispatcher, NoCard)
                // Register card opens the NavigateToWebViewLambda held in onOpen, and add card
                // invokes the NavigateSettingsActionLambda held in onClose.
                LotteryActionButton(
                    onRetry = DispatchRegisterCardThenInvoke(dispatcher, onOpen),
                    onDismiss = DispatchAddCardThenInvoke(dispatcher, onClose),
                )
            }
            // Idle state - skip rendering
            is LotteryState.Idle -> Unit
        }
    }
}
