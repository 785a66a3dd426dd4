/*
 * Per-platform icon names for an action; any platform may have none.
 */
package app.meep.domain.models.notifications

data class NotificationInboxItemDataActionIcon(
  val android: String?,
  val ios: String?,
  val web: String?
)
