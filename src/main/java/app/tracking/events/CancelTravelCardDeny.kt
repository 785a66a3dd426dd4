/*
 * Tracker event named "product_cancel_deny", built from its name alone.
 */
package app.tracking.events

data object CancelTravelCardDeny: Tracker.Event("product_cancel_deny")
