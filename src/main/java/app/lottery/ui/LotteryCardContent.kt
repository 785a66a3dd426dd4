/*
 * Lays out the body of a lottery card as a padded column. A top row holds a calendar icon, the
 * lottery's end date and its ticket count. A large spacer follows, then a caption row with the
 * supplied description. The date text changes format with the lottery status, and the ticket count
 * is filled into a string resource. All spacing comes from LocalSpacing, so the layout follows the
 * current theme's spacing scale.
 */
package app.lottery.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.meep.domain.models.lottery.Lottery
import app.meep.domain.models.lottery.LotteryStatus
import dates.formatDateTime
import mobi.maas.android.appmeep.R
import app.ui.layout.FixedSpacer
import app.ui.layout.ModifiedSpacer
import app.ui.CaptionText
import app.ui.StringText
import app.theme.LocalSpacing
import java.time.format.DateTimeFormatter

class LotteryCardContent(val lottery: Lottery, val description: String) {
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier
                .padding(
                    LocalSpacing.current.s
                )
        ) {
            Row(
                modifier = Modifier,
            ) {
                Icon(
                    painterResource(id = mobi.maas.android.appmeep.R.drawable.lottery_calendar),
                    contentDescription = "calendar",
                )
                ModifiedSpacer(
                    LocalSpacing.current.s,
                    modifier = null
                )
                // Weight 1 with fill set to true makes the date column take all width left after
                // the icon and spacer, which pushes the ticket count to the row's end.
                Column(
                    modifier = Modifier
                        .weight(1f, true),
                ) {
                    // Running lotteries show their end date through the app formatter, others as month and year
                    val year1 = lottery.endDate.run {
                        // Only IN_PROGRESS uses formatDateTime; every other status falls through
                        // to the month-and-year pattern.
                        if (lottery.status == LotteryStatus.IN_PROGRESS) {
                            formatDateTime()
                        } else {
                            // The pattern gives the full month name, a comma and a two-digit year,
                            // with month names taken from the default locale.
                            format(DateTimeFormatter.ofPattern("MMMM, yy"))
                        }
                    }

                    StringText(
                        text = year1,
                    )
                }

                // ticketsAmount fills the placeholder in the lottery_ticket_amount resource.
                StringText(
                    text = stringResource(R.string.lottery_ticket_amount, lottery.ticketsAmount),
                )
            }

            FixedSpacer(
                height = LocalSpacing.current.l
            )

            Row(
                modifier = Modifier
            ) {
                // The extra-small leading spacer indents the description slightly from the row's
                // start.
                ModifiedSpacer(
                    width = LocalSpacing.current.xxs,
                    modifier = null,
                )
                CaptionText(
                    text = description
                )
            }
        }
    }
}
