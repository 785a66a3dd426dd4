/*
 * Defines a parameterless analytics event named product_buy_select_payment_method.
 */
package app.tracking.events


data object EditPaymentMethod : TrackerEvents.AnalyticsEvent(
    name = "product_buy_select_payment_method"
)
