/*
 * Singleton Tracker.ExtendedEvent autozone_user_select_init with no parameters, compared by type,
 * with a fixed hash and the label "SelectZone".
 */
package app.tracking.events

object SelectZoneInitEvent : Tracker.ExtendedEvent("autozone_user_select_init") {
  override fun equals(other: Any?): Boolean = this === other || other is SelectZoneInitEvent

  override fun hashCode(): Int = -897738615

  override fun toString(): String = "SelectZone"
}
