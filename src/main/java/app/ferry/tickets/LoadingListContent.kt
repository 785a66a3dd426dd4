/*
 * Box content that lays out the ferry tickets in a LazyColumn. The rows come from
 * FerryTicketListBuilder, which receives the same tickets, loading flag and click callback.
 */
package app.ferry.tickets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import app.meep.domain.models.FerryTicket
import app.theme.AppTheme

internal class LoadingListContent(
    private val tickets: List<FerryTicket>,
    private val isLoading: Boolean,
    private val onTicketClick: (ferryTicket: FerryTicket) -> Unit
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(
        `$this$LoadingList`: BoxScope
    ) {
        val dimensions = AppTheme.dimensions
        // One theme spacing value pads the start, end and bottom and also separates rows; the top
        // padding keeps the PaddingValues default of zero.
        val spacing = dimensions.s
        LazyColumn(
            contentPadding = PaddingValues(
                start = spacing,
                end = spacing,
                bottom = spacing
            ),
            verticalArrangement = Arrangement.spacedBy(spacing),
            content = FerryTicketListBuilder(tickets, isLoading, onTicketClick)
        )
    }
}
