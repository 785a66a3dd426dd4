/*
 * Defines a parameterless analytics event logged under the name product_buy_remove.
 */
package app.tracking.events


data object DecreaseQuantity : TrackerEvents.AnalyticsEvent(name = "product_buy_remove")
