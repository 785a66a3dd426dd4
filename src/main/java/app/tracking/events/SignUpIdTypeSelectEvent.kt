/*
 * Singleton event sign_up_data_id_type_select; it shares the toString label "IdTypeSelect" with
 * IdTypeSelectEvent, so toString alone cannot tell them apart.
 */
package app.tracking.events

object SignUpIdTypeSelectEvent : Tracker.Event("sign_up_data_id_type_select") {
  override fun equals(other: Any?): Boolean = this === other || other is SignUpIdTypeSelectEvent

  override fun hashCode(): Int = -880488842

  override fun toString(): String = "IdTypeSelect"
}
