/*
 * Parameterless singleton event menu_share, with equality by type, a constant hash and the label
 * "Share".
 */
package app.tracking.events

object MenuShareEvent : Tracker.Event("menu_share") {
  override fun equals(other: Any?): Boolean = this === other || other is MenuShareEvent

  override fun hashCode(): Int = 1969797633

  override fun toString(): String = "Share"
}
