package ticketpurchase2

import app.meep.domain.models.paymentmethod.travelCard.PurchasedProduct

/*
 * The travel card list's callbacks (written from their callers: app.navigation.TicketsScreen takes them,
 * CancelStateContent passes the view model's cancel and the screen's exits).
 */

/** A bought product the user confirmed to cancel. */
typealias PurchasedProductCallback = (PurchasedProduct) -> Unit

/** The list's bottom link (no card found: add one). */
typealias DismissErrorAction = () -> Unit

/** The list's reload icon. */
typealias RetryErrorAction = () -> Unit
