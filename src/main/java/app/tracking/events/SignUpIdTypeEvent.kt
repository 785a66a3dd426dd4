/*
 * Singleton event sign_up_data_id_type without parameters, with equality by type, a fixed hash and
 * the label "IdType".
 */
package app.tracking.events

object SignUpIdTypeEvent : Tracker.Event("sign_up_data_id_type") {
  override fun equals(other: Any?): Boolean = this === other || other is SignUpIdTypeEvent

  override fun hashCode(): Int = 1411135706

  override fun toString(): String = "IdType"
}
