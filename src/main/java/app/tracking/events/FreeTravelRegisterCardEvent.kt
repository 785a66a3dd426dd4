/*
 * Singleton event btn_free_travel_register_lottery_card without parameters, with equality by type,
 * a fixed hash and the toString label "Register".
 */
package app.tracking.events

object FreeTravelRegisterCardEvent : Tracker.Event("btn_free_travel_register_lottery_card") {
  override fun equals(other: Any?): Boolean = this === other || other is FreeTravelRegisterCardEvent

  override fun hashCode(): Int = -1148273569

  override fun toString(): String = "Register"
}
