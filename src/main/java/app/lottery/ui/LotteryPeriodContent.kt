/*
 * Shows the current lottery period in a padded column. The taps amount is filled into the
 * lottery_health string, then a large spacer separates it from the period start date. That date is
 * formatted by formatShortDate and placed inside the lottery_period_since string. Both lines use
 * the theme's secondary text color and spacing from LocalSpacing.
 */
package app.lottery.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.meep.domain.models.lottery.Lotteries
import dates.formatShortDate
import mobi.maas.android.appmeep.R
import app.ui.layout.FixedSpacer
import app.ui.CaptionText
import app.ui.PrimaryText
import app.theme.LocalColors
import app.theme.LocalSpacing

class LotteryPeriodContent(val lotteries: Lotteries) {
    /**
     * Declared on ColumnScope, so it can only be called where a column receiver is in scope, such
     * as inside the card of the list item.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.padding(LocalSpacing.current.s),
        ) {
            val healthText = stringResource(
                R.string.lottery_health,
                lotteries.lotteryPeriod.tapsAmount,
            )
            PrimaryText(
                text = healthText,
                color = LocalColors.current.secondaryText,
            )
            FixedSpacer(
                height = LocalSpacing.current.l,
            )
            val periodText = stringResource(
                R.string.lottery_period_since,
                formatShortDate(lotteries.lotteryPeriod.startDate),
            )
            CaptionText(
                text = periodText,
                color = LocalColors.current.secondaryText,
            )
        }
    }
}
