/*
 * Parameterless singleton event sign_up_data_id, with equality by type, a constant hash and the
 * label "Id".
 */
package app.tracking.events

object SignUpDataIdEvent : Tracker.Event("sign_up_data_id") {
  override fun equals(other: Any?): Boolean = this === other || other is SignUpDataIdEvent

  override fun hashCode(): Int = -1788152448

  override fun toString(): String = "Id"
}
