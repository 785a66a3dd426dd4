package app.tracking.events


/**
 * Sent when the buy quantity is raised; it pairs with product_buy_remove.
 */
data object IncreaseQuantity : MapState2.AnalyticsEvent(name = "product_buy_add")
