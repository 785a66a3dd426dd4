/*
 * Renders a pull-to-refresh list of journeys as a composable lambda object. Round-trip
 * reservations are drawn by renderJourney with a JourneyReserveCallback that supplies passenger
 * counts, while every other journey uses JourneyCard. Five loading placeholder rows are appended
 * while the state is refreshing. The pull gesture and the indicator share the PullToRefreshState
 * passed in as modifier.
 */
package app.lantalin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.meep.common.models.trips.Journey
import app.meep.domain.models.reserve.ReserveLeg
import app.theme.AppTheme
import jalmeria.JourneyCard
import jalmeria.renderJourney

@OptIn(ExperimentalMaterial3Api::class)
class LoadingListContent(
        private val isLoading: Boolean,
        private val modifier: PullToRefreshState,
        private val state: PaymentService.Content,
        private val onRefresh: () -> Unit,
        private val listState: LazyListState,
        private val onEmptyClick: () -> Unit,
        private val showEmpty: Boolean,
        private val onJourneyClick: (Journey) -> Unit,
        private val onReserveLeg: (ReserveLeg, Int?) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val spacing = AppTheme.spacing.s
        val contentColor = AppTheme.colors.contentProminent

        // The gesture is enabled only when the content state is not loading and holds at least one
        // journey, so an empty list cannot be pulled; isRefreshing comes from the separate
        // isLoading flag, not from state.
        Box(
                modifier = Modifier.pullToRefresh(
                        isRefreshing = isLoading,
                        state = modifier,
                        enabled = !state.isLoading && state.journeys.isNotEmpty(),
                        onRefresh = onRefresh
                ),
                contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(all = spacing),
                    verticalArrangement = Arrangement.spacedBy(spacing),
            ) {
                items(state.journeys) { journey ->
                    if(journey.reserve.isRound){
                        // A callback is built per row so the passenger count is read from that
                        // row's own journey.
                        renderJourney(journey, JourneyReserveCallback(onReserveLeg, journey))
                    } else {
                        JourneyCard(
                            journey = journey,
                            showPrice = showEmpty,
                            onJourneyClicked = onJourneyClick
                        )
                    }

                }

                if (state.isRefreshing) {
                    // Placeholders come after the real journeys, so they appear below the existing
                    // rows.
                    items(5, itemContent = ReserveComposables.reserveItemLambda)
                }
                if (state.canContinueLoad && !listState.isScrollInProgress) {
                    onEmptyClick()
                }
            }
            // Declared after the LazyColumn inside the Box so it draws over the list; it uses the
            // same state object as the pullToRefresh modifier so it follows the drag.
            PullToRefreshDefaults.Indicator(
                    state = modifier,
                    isRefreshing = isLoading,
                    modifier = Modifier.align(Alignment.TopCenter),
                    containerColor = AppTheme.colors.success,
                    color = contentColor,
                    threshold = PullToRefreshDefaults.PositionalThreshold,
            )
        }
    }
}
