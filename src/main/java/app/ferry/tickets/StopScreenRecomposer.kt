/*
 * Composable wrapper that captures the title and the three navigation callbacks, so the whole stop
 * navigation host can be drawn by calling the object with no arguments.
 */
package app.ferry.tickets

import androidx.compose.runtime.Composable
import app.search.flow.FerryTicketsToMainReference
import app.search.flow.TicketSelectedLambda
import app.search.flow.FerryTicketsUpReference

class StopScreenRecomposer(
    private val title: String,
    private val upCallback: FerryTicketsUpReference,
    private val mainCallback: FerryTicketsToMainReference,
    private val ticketSelected: TicketSelectedLambda
) {
    @Composable
    operator fun invoke() {
        renderStopScreen(title, upCallback, mainCallback, ticketSelected)
    }
}
