package app.ui.components

/** One-off commands of the ticket screen: [Trigger] leaves it (its ticket can't be had). */
sealed class TicketCommand {
    data object Trigger : TicketCommand()
}
