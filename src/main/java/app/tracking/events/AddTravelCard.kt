/*
 * Tracker event named "product_list_add", built from its name alone.
 */
package app.tracking.events

data object AddTravelCard: Tracker.Event("product_list_add")
