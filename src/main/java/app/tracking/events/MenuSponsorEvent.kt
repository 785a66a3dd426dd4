/*
 * Parameterless singleton event menu_sponsor, with equality by type, a constant hash and the label
 * "Sponsor".
 */
package app.tracking.events

object MenuSponsorEvent : Tracker.Event("menu_sponsor") {
  override fun equals(other: Any?): Boolean = this === other || other is MenuSponsorEvent

  override fun hashCode(): Int = -863191876

  override fun toString(): String = "Sponsor"
}
