package app.navigation

import app.meep.domain.models.paymentmethod.travelCard.PurchasedProduct

/**
 * The travel card list's exits (written from their callers: ticketpurchase2's TicketCancelScreen invokes them,
 * TravelCardListDestination passes them; app.dialog2.TwoButtonDialogItem invokes its first button's).
 */
typealias NavigateToAddCard = () -> Unit

typealias NavigateToTicketInfo = () -> Unit

typealias NavigateToOnboarding = () -> Unit

typealias NavigateToRouteAction = () -> Unit

/** The purchase's way back (app.tickets.purchase's purchaseScaffold and TicketScreenRenderLambda invoke it). */
typealias NavigateBack = () -> Unit

/** The purchase's success: on to the confirmation with the bought product (purchaseScaffold's callers pass it on). */
typealias NavigateToConfirmation = (PurchasedProduct?) -> Unit
