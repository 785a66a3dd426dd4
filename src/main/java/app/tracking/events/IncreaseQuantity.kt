/*
 * Defines a parameterless analytics event logged under the name product_buy_add.
 */
package app.tracking.events


data object IncreaseQuantity : TrackerEvents.AnalyticsEvent(name = "product_buy_add")
