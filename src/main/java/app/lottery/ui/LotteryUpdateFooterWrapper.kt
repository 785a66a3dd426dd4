/*
 * Draws LotteryScreens.LotteryUpdateFooter from the lotteries and countdown labels it keeps, as a
 * composable function object taking a changed mask.
 */
package app.lottery.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import app.meep.domain.models.lottery.Lotteries

class LotteryUpdateFooterWrapper(
    val lotteries: Lotteries,
    val labels: ActionState,
    val changedFlags: Int
) : @Composable (Int) -> Unit {
    @Composable
    override fun invoke(changed: Int) {
        // The stored flags, with their lowest bit set by or 1, go through updateChangedFlags
        // before the call.
        LotteryScreens.LotteryUpdateFooter(lotteries = lotteries, labels = labels, changed = updateChangedFlags(changedFlags or 1))
    }
}
