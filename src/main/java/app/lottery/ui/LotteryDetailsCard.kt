/*
 * Lays out a lottery details card as a composable column lambda: the next draw's month and
 * formatted date, a four-part countdown row, and two tags side by side. Data comes from three
 * fields: the Lotteries object supplies the next draw, the ActionState supplies already-formatted
 * countdown strings for days, hours, minutes and seconds, and the selected Lottery supplies the
 * ticket tag's month and amount. Month names are always rendered in full style in the given
 * locale, not the device's. Spacing, colors and illustrations are read from AppTheme and its
 * locals, so the card follows the current theme.
 */
package app.lottery.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.format.DateFormatter.formatMediumDate
import app.ui.layout.FixedSpacer
import app.meep.domain.models.lottery.Lotteries
import app.meep.domain.models.lottery.Lottery
import app.ui.ButtonText
import app.ui.ErrorText
import app.ui.HeadlineText
import app.theme.AppTheme
import app.theme.LocalAppIllustrations
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

class LotteryDetailsCard(
    val lotteries: Lotteries,
    val locale: Locale,
    val labels: ActionState,
    val selectedLottery: Lottery
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(modifierScope: ColumnScope) {
        val spacing = AppTheme.spacing
        val textStyle = TextStyle.FULL
        // Formatted once before layout; the headline shows this full date, while the label above
        // shows only a month, taken separately from nextDraw.month.
        val nextDradDate = lotteries.nextDraw.date.formatMediumDate()
        Column(modifier = Modifier.padding(all = spacing.content), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Month.of accepts only 1 to 12 and throws for any other value; with FULL style, month
            // 3 in an English locale gives "March", which fills the string resource's single
            // format argument.
            ButtonText(
                text = stringResource(
                    2131952254,
                    Month.of(lotteries.nextDraw.month)
                        .getDisplayName(textStyle, locale)
                )
            )
            FixedSpacer(height = spacing.title)
            HeadlineText(text = nextDradDate)
            FixedSpacer(height = spacing.content)
            ButtonText(text = stringResource(2131952237))
            FixedSpacer(height = spacing.content)
            // SpaceBetween puts the first and last countdown cells at the edges and spreads the
            // rest evenly; each cell stacks the value from labels over its fixed unit label.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Column(modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                    ErrorText(text = labels.days, color = AppTheme.colors.scheme.secondary)
                    HeadlineText(text = stringResource(2131952250), color = AppTheme.colors.scheme.secondary)
                }
                Column(modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                    ErrorText(text = labels.hours, color = AppTheme.colors.scheme.secondary)
                    HeadlineText(text = stringResource(2131952251), color = AppTheme.colors.scheme.secondary)
                }
                Column(modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                    ErrorText(text = labels.minutes, color = AppTheme.colors.scheme.secondary)
                    HeadlineText(text = stringResource(2131952252), color = AppTheme.colors.scheme.secondary)
                }
                Column(modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
                    ErrorText(text = labels.seconds, color = AppTheme.colors.scheme.secondary)
                    HeadlineText(text = stringResource(2131952253), color = AppTheme.colors.scheme.secondary)
                }
            }
            FixedSpacer(height = spacing.content)
            // IntrinsicSize.Min height with fillMaxHeight on each tag makes both tags as tall as
            // the taller one, and equal weights split the width left after the gap.
            Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min), horizontalArrangement = Arrangement.spacedBy(spacing.content)) {
                LotteryTag(
                    Modifier.weight(1f).fillMaxHeight(),
                    LocalAppIllustrations.current.ticket,
                    stringResource(
                        2131952268,
                        selectedLottery.endDate.month.getDisplayName(TextStyle.FULL, locale),
                        selectedLottery.ticketsAmount
                    ),
                    stringResource(2131952238)
                )
                LotteryTag(
                    Modifier.weight(1f).fillMaxHeight(),
                    LocalAppIllustrations.current.info,
                    stringResource(2131952263),
                    stringResource(2131952262),
                    true
                )
            }
        }
    }
}
