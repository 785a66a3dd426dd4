/*
 * Holds the lambda, so the ticket info section can be shown by invoking this.
 */
package app.ferry.tickets

import androidx.compose.runtime.Composable

class TicketInfoSectionWrapper(private val ticket: RefreshStopsLambda) {
    @Composable
    operator fun invoke() = showTicketInfoSection(ticket)
}
