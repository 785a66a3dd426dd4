package app.tracking.events


/**
 * Sent when the payment method for a purchase is changed.
 */
data object EditPaymentMethod : MapState2.AnalyticsEvent(
    name = "product_buy_select_payment_method"
)
