/*
 * Builds the Compose UI for the parking lottery. LotteryScreen gets its view model, configuration
 * and tracker from Koin, collects two view-model flows, and passes them with the navigation
 * callbacks to a menu sheet whose body is CompanyZoneBottomSheet. The other composables are
 * building blocks: alert panels for the unavailable and error cases, an empty state, a status
 * caption, the lottery list, an update footer, tags and an info box. LotteriesContent and
 * LotteryUpdateFooter read only the first entry of lotteryList.
 */
package app.lottery.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import android.content.Context

import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

import app.dialog4.AlertContent
import app.dialog4.menuSheetContent
import app.meep.R
import app.meep.common.models.locale.getCurrentLocale
import app.meep.domain.models.lottery.Lotteries
import app.meep.domain.models.lottery.Lottery
import app.meep.domain.models.lottery.LotteryStatus
import app.theme.AppTheme
import app.ui.buttons.button
import buttons.SecondaryButton
import app.ui.list.ListState
import app.ui.BodyText
import app.ui.TertiaryText
import app.ui.CaptionText
import app.ui.TitleText
import app.meep.illustration.Illustration
import app.ui.layout.FixedSpacer
import app.search.flow.LotteryUpReference
import app.search.flow.LotteryToMainReference
import app.search.flow.NavigateRootActionLambda
import app.search.flow.NavigateSettingsActionLambda
import app.tracking.events.Tracker
import app.meep.format.DateFormatter.formatDateTimeWithSeparator
import app.meep.format.SeparatorFormat
import app.settings.AppConfiguration

@Composable
fun LotteryScreen(
    up: LotteryUpReference,
    navigateRoot: NavigateRootActionLambda,
    navigateToWebView: NavigateToWebViewLambda,
    main: LotteryToMainReference,
    navigateSettings: NavigateSettingsActionLambda,
) {
    val viewModel: LotteryViewModel = koinViewModel()
    val appConfiguration: AppConfiguration = koinInject()
    val tracker: Tracker = koinInject()
    // Two separate flows are collected here: state feeds the sheet's state argument and stateFlow
    // feeds its companyZoneState. Both pause while the lifecycle is below STARTED and keep their
    // last value meanwhile.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // The sheet's first action records a LotteryScreenEvent and then calls up. The content
    // receives main as its own up, so the header action and the content use different references.
    menuSheetContent(
        title = stringResource(R.string.meep_parkings_lottery_title),
        onFirstAction = { tracker.trackEvent(LotteryScreenEvent()).let { up() } },
        content = {
            CompanyZoneBottomSheet(
                tracker = tracker,
                viewModel = viewModel,
                context = context,
                appConfiguration = appConfiguration,
                state = uiState,
                up = main,
                companyZoneState = state,
                navigateToWebView = navigateToWebView,
                navigateSettings = navigateSettings,
                navigateRoot = navigateRoot,
            )
        },
    )
}

/**
 * Shows a full-screen alert with the bad-spaces illustration. The heading is the fixed unavailable
 * message, and the title argument appears as the summary beneath it. Cancel calls onCancel, and
 * the primary "later" button calls onConfirm.
 */
@Composable
fun LotteryHeader(
    title: String,
    onConfirm: LotteryHeaderConfirmAction,
    onCancel: LotteryHeaderCancelAction,
) {
    AlertContent(
        modifier =
            Modifier.fillMaxSize()
                .background(AppTheme.colors.material.background)
                .padding(AppTheme.spacing.s),
        illustration = AppTheme.illustrations.badSpaces,
        title = stringResource(id = R.string.meep_parkings_availability_unavailable_message),
        summary = title,
        cancelButtonText = stringResource(id = R.string.meep_core_cancel),
        onCancelClick = onCancel,
        primaryButtonText = stringResource(id = R.string.meep_core_later),
        onPrimaryButtonClick = onConfirm,
    )
}

/**
 * Shows an illustration and a message, with a subscribe button that calls onSubmit and a "later"
 * button that calls onBack.
 */
@Composable
fun LotteryEmptyState(onSubmit: LotterySubscribeAction, onBack: LotteryLaterAction) {
    Column(
        modifier = Modifier.fillMaxSize().padding(AppTheme.spacing.s),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Centered message block takes the remaining height above the buttons
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = AppTheme.illustrations.disconnected.painter(),
                contentDescription = "",
                modifier = Modifier.size(200.dp),
            )
            FixedSpacer(height = AppTheme.spacing.s)

            TitleText(
                text = stringResource(R.string.meep_parkings_lottery_message),
            )
            FixedSpacer(height = AppTheme.spacing.s)
            BodyText(
                text = stringResource(R.string.meep_parkings_lottery_unsubscribe),
            )
        }
        // The buttons sit outside the weighted column, so they keep their natural height at the
        // bottom edge. The final spacer leaves a gap under the secondary button.
        button(
            text = stringResource(R.string.meep_parkings_subscribe_button),
            modifier = Modifier.fillMaxWidth(),
            onClick = onSubmit,
        )
        FixedSpacer(height = AppTheme.spacing.s)
        SecondaryButton(
            text = stringResource(R.string.meep_core_later),
            modifier = Modifier.fillMaxWidth(),
            onClick = onBack,
        )
        FixedSpacer(height = AppTheme.spacing.s)
    }
}

@Composable
fun LotteryStatusText(lottery: Lottery) {
    // DRAWN maps to the information text. Any status not listed gives an empty caption, which
    // still takes the Surface's padding.
    val text =
        when (lottery.status) {
            LotteryStatus.PENDING_TO_DRAW -> stringResource(R.string.meep_parkings_lottery_status_pending_draw)
            LotteryStatus.NOT_DRAWN -> stringResource(R.string.meep_parkings_lottery_status_not_drawn)
            LotteryStatus.DRAWN -> stringResource(R.string.meep_parkings_lottery_status_information)
            LotteryStatus.CANCELLED -> stringResource(R.string.meep_parkings_lottery_status_cancelled)
            else -> ""
        }

    // Top padding is zero, so the caption sits directly below whatever comes before it.
    androidx.compose.material3.Surface(
        modifier =
            Modifier.padding(
                start = AppTheme.spacing.s,
                top = 0.dp,
                end = AppTheme.spacing.s,
                bottom = AppTheme.spacing.s,
            ),
    ) {
        CaptionText(
            text = text,
        )
    }
}

/**
 * All the content is one LazyColumn item, so it is composed and scrolled as a single block rather
 * than item by item.
 */
@Composable
fun LotteriesContent(
    lotteries: Lotteries,
    countDown: CountDownState,
    context: Context,
    state: ListState,
    bookLottery: BookLotteryAction,
    bookLotteries: BookLotteriesAction,
    onAction: LotteryAction,
    onViewAction: LotteryViewAction,
    openUrl: OpenUrlAction,
) {
    // This flag for the extra information starts as false. It is remembered without a key, so it
    // persists when lotteries changes and resets only when this composable leaves composition. The
    // state object itself goes to LotteryListContent.
    val showAdditionalInformation = remember { mutableStateOf(false) }
    // first() throws on an empty list, so lotteryList must hold at least one lottery.
    val lottery = lotteries.lotteryList.first()
    LazyColumn {
        item {
            LotteryListContent(
                lotteries = lotteries,
                lottery = lottery,
                countDown = countDown,
                onViewAction = onViewAction,
                bookLottery = bookLottery,
                bookLotteries = bookLotteries,
                onAction = onAction,
                showAdditionalInformation = showAdditionalInformation,
                context = context,
                state = state,
                onUrlClick = openUrl,
            )
        }
    }
}

@Composable
fun LotteryUpdateFooter(
    lotteries: Lotteries,
    countDown: CountDownState,
) {
    val lottery = lotteries.lotteryList.first()
    // The locale is read once and then kept across recompositions.
    val currentLocale = remember { getCurrentLocale() }
    androidx.compose.material3.Surface(
        modifier = Modifier.fillMaxWidth(),
        content = {
            LotteryUpdateFooterContent(
                lotteries = lotteries,
                currentLocale = currentLocale,
                countDown = countDown,
                lottery = lottery,
            )
        },
    )
    // The spacer and the date row are emitted straight into the caller's layout after the Surface,
    // so the caller's container decides how they are stacked.
    FixedSpacer(height = AppTheme.spacing.m)
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        // The update date is formatted with a hyphen separator and passed as the string's
        // argument. Arrangement.End places it at the trailing edge.
        TertiaryText(
            text =
                stringResource(
                    R.string.meep_core_update_date_argument,
                    lotteries.updateDate.formatDateTimeWithSeparator(separatorFormat = SeparatorFormat.HYPHEN),
                ),
        )
    }
}

/**
 * Draws a tag card on the surfaceVariant colour. The caller sets size and placement through
 * modifier, and highlighted (false by default) is passed unchanged to LotteryTagContent.
 */
@Composable
fun LotteryTag(
    modifier: Modifier,
    illustration: Illustration,
    title: String,
    subtitle: String,
    highlighted: Boolean = false,
) {
    androidx.compose.material3.Surface(
        modifier = modifier,
        color = AppTheme.colors.material.surfaceVariant,
        content = {
            LotteryTagContent(
                illustration = illustration,
                title = title,
                subtitle = subtitle,
                highlighted = highlighted,
            )
        },
    )
}

@Composable
fun LotteryInfoBox(illustration: Illustration) {
    androidx.compose.material3.Surface(
        modifier = Modifier.fillMaxWidth(),
        content = {
            InfoBoxContent(
                illustration = illustration,
            )
        },
    )
}

/**
 * Shows a full-screen error alert with the bad-booking illustration and the generic error summary.
 * Retry calls onRetry, and the cancel button calls onDismiss.
 */
@Composable
fun LotteryActionButton(
    onRetry: LotteryErrorRetryAction,
    onDismiss: LotteryErrorDismissAction,
) {
    AlertContent(
        modifier = Modifier.fillMaxSize(),
        illustration = AppTheme.illustrations.badBook,
        title = stringResource(R.string.meep_core_your_past_bookings),
        summary = stringResource(R.string.meep_error_generic),
        primaryButtonText = stringResource(R.string.retry),
        cancelButtonText = stringResource(R.string.meep_parkings_lottery_error_dismiss),
        onPrimaryButtonClick = onRetry,
        onCancelClick = onDismiss,
    )
}
