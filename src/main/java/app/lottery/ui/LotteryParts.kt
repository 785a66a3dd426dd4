package app.lottery.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.settings.AppConfiguration
import app.meep.domain.models.lottery.Lotteries
import app.meep.domain.models.lottery.Lottery
import app.meep.domain.models.lottery.LotteryStatus
import app.meep.format.ErrorMessageMapper.getErrorMessage
import app.meep.illustration.Illustration
import app.meep.R
import app.search.flow.LotteryToMainReference
import app.search.flow.NavigateRootActionLambda
import app.search.flow.NavigateSettingsActionLambda
import app.theme.AppTheme
import app.tracking.events.FreeTravelMenuErrorEvent
import app.tracking.events.LogIn
import app.tracking.events.LotteryBack
import app.tracking.events.NoCard
import app.tracking.events.Tracker
import app.ui.CaptionText
import app.ui.animation.Placeholder
import app.ui.layout.FixedSpacer
import app.ui.list.ListState
import java.util.Locale
import ui.AppCard

// Written from their callers in this folder (LotteryScreens.kt, LotteryNavHost.kt, LotteryListItemContent.kt,
// LotteryDetailsCard.kt, LotteryDetailsPreview.kt, LotteryStateContent.kt): the lottery screen's pieces that no source holds.

/** The lottery screen's opening of its web view (LotteryNavHost pushes the web view's route). */
typealias NavigateToWebViewLambda = () -> Unit

/** The countdown to the next draw, as the lottery's cards name it. */
typealias ActionState = CountDownState

typealias LotteryHeaderConfirmAction = () -> Unit
typealias LotteryHeaderCancelAction = () -> Unit
typealias LotterySubscribeAction = () -> Unit
typealias LotteryLaterAction = () -> Unit
typealias LotteryErrorRetryAction = () -> Unit
typealias LotteryErrorDismissAction = () -> Unit
typealias BookLotteryAction = () -> Unit
typealias BookLotteriesAction = () -> Unit
typealias LotteryAction = () -> Unit
typealias LotteryViewAction = () -> Unit

/** The lottery screen's back, tracked as the lottery's back event. */
class LotteryScreenEvent : Tracker.Event(LotteryBack.name)

/**
 * The lottery screen's body by the view model's state, as LotteryStateContent (another version's lowered form) lays it out:
 * loading, the error (back or try again), not signed in (log in or back), no card (register it on the web page or add one
 * in the wallet) and the lotteries with the countdown to the next draw.
 */
@Composable
fun CompanyZoneBottomSheet(
    tracker: Tracker,
    viewModel: LotteryViewModel,
    context: Context,
    appConfiguration: AppConfiguration,
    state: LotteryUiState,
    up: LotteryToMainReference,
    companyZoneState: CountDownState,
    navigateToWebView: NavigateToWebViewLambda,
    navigateSettings: NavigateSettingsActionLambda,
    navigateRoot: NavigateRootActionLambda,
) {
    when (state) {
        is LotteryUiState.Loading -> Placeholder(modifier = Modifier.fillMaxWidth())
        is LotteryUiState.Error -> {
            LaunchedEffect(state) { tracker.trackScreen(FreeTravelMenuErrorEvent) }
            LotteryHeader(
                title = state.error.getErrorMessage(context),
                onConfirm = DispatchErrorReturnThenInvoke(tracker, up),
                onCancel = DispatchErrorRetryThenInvoke(tracker, viewModel),
            )
        }
        is LotteryUiState.NotLoggedIn -> {
            LaunchedEffect(state) { tracker.trackScreen(LogIn) }
            LotteryEmptyState(
                onSubmit = DispatchNoLotteryLogInThenInvoke(tracker, navigateRoot),
                onBack = DispatchNoLotteryReturnThenInvoke(tracker, up),
            )
        }
        is LotteryUiState.NoCardAdded -> {
            LaunchedEffect(state) { tracker.trackScreen(NoCard) }
            LotteryActionButton(
                onRetry = DispatchRegisterCardThenInvoke(tracker, navigateToWebView),
                onDismiss = DispatchAddCardThenInvoke(tracker, navigateSettings),
            )
        }
        is LotteryUiState.Success -> LotteriesContent(
            lotteries = state.lotteries,
            countDown = companyZoneState,
            context = context,
            state = ListState(
                loadingText = R.string.free_travel_loading_message,
                loadingExplanation = R.string.free_travel_loading_explanation,
                emptyTextLongPress = R.string.free_travel_empty_explanation,
            ),
            bookLottery = DispatchMenuInfo(tracker),
            bookLotteries = DispatchClose(tracker),
            onAction = DispatchMenuInfoShown(tracker),
            onViewAction = DispatchGotIt(tracker),
            openUrl = OpenUrlAction(tracker),
        )
        is LotteryUiState.Idle -> Unit
    }
}

/**
 * The lotteries' list: the current lottery's header (the period, how it works, the draw in progress or the ended
 * illustration), then each other lottery with its result; the list's empty text when there is none.
 */
@Composable
fun LazyItemScope.LotteryListContent(
    lotteries: Lotteries,
    lottery: Lottery,
    countDown: CountDownState,
    onViewAction: LotteryViewAction,
    bookLottery: BookLotteryAction,
    bookLotteries: BookLotteriesAction,
    onAction: LotteryAction,
    showAdditionalInformation: MutableState<Boolean>,
    context: Context,
    state: ListState,
    onUrlClick: OpenUrlAction,
) {
    Column {
        with(
            LotteryListItemContent(
                lottery = lottery,
                lotteries = lotteries,
                callbacks = countDown,
                confirmCallback = onAction,
                cancelCallback = bookLotteries,
                dismissCallback = onViewAction,
                showCallback = bookLottery,
                showState = showAdditionalInformation,
            )
        ) { Content() }
        val others = lotteries.lotteryList.filter { it != lottery }
        if (others.isEmpty()) {
            CaptionText(text = context.getString(state.emptyTextLongPress), modifier = Modifier.padding(AppTheme.spacing.s))
        }
        others.forEach { LotteryItem(it) }
    }
}

/** A lottery of the list: its card (end date, tickets) and its result. */
@Composable
fun LotteryItem(lottery: Lottery) {
    AppCard(modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.s)) {
        with(LotteryCardContent(lottery, stringResource(R.string.lottery_ticket_amount, lottery.ticketsAmount))) { Content() }
    }
    LotteryStatusText(lottery)
}

/** The draw in progress: the next draw's card with its countdown and the date of the last update. */
@Composable
fun LotteryInProgress(lotteries: Lotteries, countDown: ActionState) {
    LotteryUpdateFooter(lotteries, countDown)
}

/** An ended lottery's illustration. */
@Composable
fun LotteryIllustration(illustration: Illustration) {
    Image(painter = illustration.painter(), contentDescription = "", modifier = Modifier.fillMaxWidth())
}

/** The footer's card: the next draw (its month, date and countdown) and the current lottery's tickets. */
@Composable
fun LotteryUpdateFooterContent(lotteries: Lotteries, currentLocale: Locale, countDown: CountDownState, lottery: Lottery) {
    Column { LotteryDetailsCard(lotteries, currentLocale, countDown, lottery)(this) }
}

@Composable
fun LotteryTagContent(illustration: Illustration, title: String, subtitle: String, highlighted: Boolean) {
    Column { LotteryInfoCard(illustration, title, highlighted, subtitle)(this) }
}

@Composable
fun InfoBoxContent(illustration: Illustration) {
    Column { AppCardContent(illustration)(this) }
}
