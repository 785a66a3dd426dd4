/*
 * Timed event that sends the load duration in milliseconds as the "time" parameter.
 */
package app.tracking.events

data class PaymentMethodsFinishedLoading(
    val timeMillis: Long
): Tracker.SimpleEvent(
    name = "pay_methods_load_time",
    parameters = arrayOf(Tracker.EventParameter("time", "$timeMillis"))
)
