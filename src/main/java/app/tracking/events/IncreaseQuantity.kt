package app.tracking.events

import app.state.MapState2

/**
 * Sent when the buy quantity is raised; it pairs with product_buy_remove.
 */
data object IncreaseQuantity : MapState2.AnalyticsEvent(name = "product_buy_add")
