package app.navigation

/**
 * The travel card list's exits (written from their callers: ticketpurchase2's TicketCancelScreen invokes them,
 * TravelCardListDestination passes them; app.dialog2.TwoButtonDialogItem invokes its first button's).
 */
typealias NavigateToAddCard = () -> Unit

typealias NavigateToTicketInfo = () -> Unit

typealias NavigateToOnboarding = () -> Unit

typealias NavigateToRouteAction = () -> Unit
