/*
 * Parameterless singleton event profile_name, with equality by type, a constant hash and the label
 * "Name".
 */
package app.tracking.events

object ProfileNameEvent : Tracker.Event("profile_name") {
  override fun equals(other: Any?): Boolean = this === other || other is ProfileNameEvent

  override fun hashCode(): Int = -1003137583

  override fun toString(): String = "Name"
}
