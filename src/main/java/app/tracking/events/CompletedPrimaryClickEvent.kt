/*
 * Singleton tracking event shuttle_completed_primary without parameters; equality is decided by
 * type, and its hash code is constant.
 */
package app.tracking.events

object CompletedPrimaryClickEvent : Tracker.Event("shuttle_completed_primary") {
  override fun equals(other: Any?): Boolean = this === other || other is CompletedPrimaryClickEvent

  override fun hashCode(): Int = 1517703328

  override fun toString(): String = "CompletedPrimaryClick"
}
