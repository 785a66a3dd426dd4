package app.search.flow

/** The ferry purchase confirmation's back action (`app.ferry.tickets.showPassengerDialog`): back to the tickets list. */
typealias NavigateBackLambda = () -> Unit
