/*
 * Singleton tracking event shuttle_checkout_primary without parameters; equals accepts any
 * instance of its type, and hashCode is fixed.
 */
package app.tracking.events

object CheckoutPrimaryClickEvent : Tracker.Event("shuttle_checkout_primary") {
  override fun equals(other: Any?): Boolean = this === other || other is CheckoutPrimaryClickEvent

  override fun hashCode(): Int = -594887395

  override fun toString(): String = "CheckoutPrimaryClick"
}
