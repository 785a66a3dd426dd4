/*
 * Singleton tracking event otg_cancel_cross with no parameters, a fixed hash code and the label
 * "Cancel".
 */
package app.tracking.events

object CancelEvent : Tracker.Event("otg_cancel_cross") {
  override fun equals(other: Any?): Boolean = this === other || other is CancelEvent

  override fun hashCode(): Int = 1442767905

  override fun toString(): String = "Cancel"
}
