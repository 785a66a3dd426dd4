/*
 * Forwards its captured fields unchanged to LotteryScreens.LotteriesContent as a composable lambda
 * taking a change mask.
 */
package app.lottery.ui

import android.content.Context
import app.meep.domain.models.lottery.Lotteries
import app.state.ListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags

class LotteryScreen(
    val lotteries: Lotteries,
    val labels: ActionState,
    val context: Context,
    val dateFormatter: ListState,
    val tickets: BookingOption,
    val callbacks: FavouritesLoader,
    val actions: WalkingLegContent,
    val navigation: DispatchActionT,
    val footer: LazyMeasureScope,
    val flags: Int
) : @Composable (Int) -> Unit {
    @Composable
    override fun invoke(changed: Int) {
        LotteryScreens.LotteriesContent(
            lotteries = lotteries,
            labels = labels,
            context = context,
            dateFormatter = dateFormatter,
            tickets = tickets,
            callbacks = callbacks,
            actions = actions,
            navigation = navigation,
            footer = footer,
            changed = updateChangedFlags(flags or 1)
        )
    }
}
