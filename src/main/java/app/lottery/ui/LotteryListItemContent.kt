/*
 * Composes one item of the lottery list. It shows a card with the period summary, then a "how it
 * works" heading with an info icon that opens a dialog. Below that comes either the in-progress
 * section or an ended illustration, and finally a participations title. Dialog visibility lives in
 * the caller-owned showState: the icon's click sets it to true through ShowDialogAction, and both
 * dialog actions set it to false after running their callbacks. Content extends LazyItemScope, so
 * it can only be called from a lazy list item.
 */
package app.lottery.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.meep.domain.models.lottery.Lotteries
import app.meep.domain.models.lottery.Lottery
import app.meep.domain.models.lottery.LotteryStatus
import ui.AppCard
import app.dialog3.AlertDialog
import app.dialog3.AlertDialogSize
import mobi.maas.android.appmeep.R
import app.ui.layout.FixedSpacer
import app.ui.HeadlineText
import app.ui.TitleText
import app.theme.AppTheme
import app.theme.LocalIllustrations

class LotteryListItemContent(
    val lottery: Lottery,
    val lotteries: Lotteries,
    val callbacks: ActionState,
    val confirmCallback: (() -> Unit),
    val cancelCallback: (() -> Unit),
    val dismissCallback: (() -> Unit),
    val showCallback: (() -> Unit),
    val showState: MutableState<Boolean>,
) {
    @Composable
    fun LazyItemScope.Content() {
        // The two padding calls stack: spacing.s on every side, then spacing.xs more on top, so
        // the top inset is s plus xs.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.spacing.s)
                .padding(
                    top = AppTheme.spacing.xs,
                ),
        ) {

            // One fillMaxWidth modifier is shared by the card and the heading row.
            val modifier = Modifier.fillMaxWidth()
            AppCard(
                modifier = modifier,
                color = AppTheme.colors.cardBackground,
            ) {
                // with brings LotteryPeriodContent into scope as a receiver; its ColumnScope
                // extension Content also depends on the card's content lambda supplying a
                // ColumnScope receiver.
                with(LotteryPeriodContent(lotteries)) { Content() }
            }
            FixedSpacer(
                height = AppTheme.spacing.xs
            )

            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                HeadlineText(
                    text = stringResource(
                        id = R.string.lottery_how_it_works,
                    ),
                    modifier = Modifier.padding(end = AppTheme.spacing.m)
                )

                // composed lets InfoButtonClickModifier call remember from inside a Modifier
                // chain; this@composed is the modifier that the clickable is appended to.
                val infoButtonModifier = Modifier
                    .size(16.dp)
                    .composed {
                        with(InfoButtonClickModifier(showCallback, showState)) { this@composed.invoke() }
                    }
                Icon(
                    AppTheme.icons.info.painter(),
                    "lottery info button",
                    modifier = infoButtonModifier,
                    tint = AppTheme.colors.accent,
                )
                // Reading showState here subscribes this composable, so changing the state adds or
                // removes the dialog on the next recomposition.
                if (showState.value) {
                    // Keyed on Unit, the effect runs once each time the dialog enters composition,
                    // not on every recomposition; closing and reopening the dialog runs
                    // confirmCallback again.
                    LaunchedEffect(key1 = Unit, block = {
                        InvokeConfirmEffect(confirmCallback).invoke(this)
                    })

                    // onDismiss goes through DismissDialogAction with cancelCallback, and the
                    // button goes through CancelDialogAction with dismissCallback; both end by
                    // setting showState to false.
                    AlertDialog(
                        title = stringResource(id = R.string.lottery_how_it_works),
                        message = stringResource(id = R.string.lottery_how_it_works_text_simple),
                        buttonText = stringResource(id = R.string.lottery_how_it_works_confirm),
                        onDismiss = DismissDialogAction(cancelCallback, showState),
                        onButtonClick = CancelDialogAction(dismissCallback, showState),
                        illustration = LocalIllustrations.current.info,
                        size = AlertDialogSize.SMALL,
                    )
                }
            }

            FixedSpacer(
                height = AppTheme.spacing.xs
            )
            // Only IN_PROGRESS lotteries get the in-progress section with the action callbacks;
            // any other status shows the ended illustration.
            if (lottery.status == LotteryStatus.IN_PROGRESS) {
                LotteryInProgress(
                    lotteries,
                    callbacks
                )
            } else {
                LotteryIllustration(
                    illustration = LocalIllustrations.current.ended,
                )
            }
            FixedSpacer(
                height = AppTheme.spacing.xs
            )
            TitleText(
                text = stringResource(
                    id = R.string.lottery_participations,
                )
            )
        }
    }

}
