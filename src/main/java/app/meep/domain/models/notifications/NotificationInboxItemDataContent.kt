/*
 * A content block whose untyped data is read by its type string.
 */
package app.meep.domain.models.notifications

data class NotificationInboxItemDataContent(
  val type: String,
  val data: Any
)
