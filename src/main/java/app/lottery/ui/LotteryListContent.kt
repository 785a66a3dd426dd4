/*
 * Builds a lazy list in three parts: a header item for the selected lottery, one status row per
 * lottery that is not in progress, and a footer item. Constructor values are passed through
 * unchanged, split between the header and footer.
 */
package app.lottery.ui

import androidx.compose.runtime.MutableState
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.meep.domain.models.lottery.Lotteries
import app.meep.domain.models.lottery.Lottery
import app.state.ListState

class LotteryListContent(
    val lotteryStore: Lotteries,
    val selectedLottery: Lottery,
    val labels: ActionState,
    val actions: WalkingLegContent,
    val callbacks: FavouritesLoader,
    val navigation: DispatchActionT,
    val tickets: BookingOption,
    val loading: MutableState<Boolean>,
    val dateFormatter: ListState,
    val context: Context,
    val footer: LazyMeasureScope
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            LotteryListItemContent(
                selectedLottery = selectedLottery,
                lotteryStore = lotteryStore,
                labels = labels,
                actions = actions,
                callbacks = callbacks,
                navigation = navigation,
                tickets = tickets,
                loading = loading
            )
        }

        // Row indices below refer to this filtered list, not to the full store, since the item
        // lambdas capture it.
        val items = lotteryStore.lotteryList.filter { it.status != app.meep.domain.models.lottery.LotteryStatus.IN_PROGRESS }
        lazyListScope.items(
            items.size, null,
            { items[it].let { null } },
            { index -> LotteryScreens.LotteryStatusText(item = items[index]) }
        )
        lazyListScope.item {
            VehicleItemContent(
                dateFormatter = dateFormatter,
                context = context,
                footer = footer
            )
        }
    }
}
