/*
 * Singleton event profile_id_type_select with no parameters; its toString label "IdTypeSelect"
 * also appears in SignUpIdTypeSelectEvent.
 */
package app.tracking.events

object IdTypeSelectEvent : Tracker.Event("profile_id_type_select") {
  override fun equals(other: Any?): Boolean = this === other || other is IdTypeSelectEvent

  override fun hashCode(): Int = -1156672105

  override fun toString(): String = "IdTypeSelect"
}
