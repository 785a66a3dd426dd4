/*
 * Tracker event named "product_cancel_confirm", built from its name alone.
 */
package app.tracking.events

data object CancelTravelCardConfirm: Tracker.Event("product_cancel_confirm")
