/*
 * Tracker event named "product_list_item_cancel", built from its name alone.
 */
package app.tracking.events

data object CancelTravelCard: Tracker.Event("product_list_item_cancel")
