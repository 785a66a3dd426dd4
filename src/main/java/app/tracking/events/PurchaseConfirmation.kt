/*
 * Extended event that sets the name and section keys and leaves detail and extra at their
 * defaults.
 */
package app.tracking.events

data object PurchaseConfirmation : Tracker.ExtendedEvent(
  name = "product_buy_result_init",
  section = "product_buy_result_time"
)
