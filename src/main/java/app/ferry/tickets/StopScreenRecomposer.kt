package app.ferry.tickets

import androidx.compose.runtime.Composable
import app.search.flow.MainCallbackRefB
import app.search.flow.TicketSelectedLambda
import app.search.flow.UpCallbackRefB

class StopScreenRecomposer(
    private val title: String,
    private val upCallback: UpCallbackRefB,
    private val mainCallback: MainCallbackRefB,
    private val ticketSelected: TicketSelectedLambda
) {
    @Composable
    operator fun invoke() {
        // Delegates to renderStopScreen, passing every callback through unchanged.
        renderStopScreen(title, upCallback, mainCallback, ticketSelected)
    }
}
