/*
 * One action a notification offers, with a label, an optional target, input flags and an optional
 * icon.
 */
package app.meep.domain.models.notifications

data class NotificationInboxItemDataAction(
  val type: String,
  val label: String,
  val target: String?,
  val camera: Boolean,
  val keyboard: Boolean,
  val destructive: Boolean?,
  val icon: NotificationInboxItemDataActionIcon?
)
