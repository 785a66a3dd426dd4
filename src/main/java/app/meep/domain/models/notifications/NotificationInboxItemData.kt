/*
 * Notification payload: a required message with optional title and subtitle, plus ordered content
 * blocks, actions, attachments and an untyped extra map.
 */
package app.meep.domain.models.notifications

import java.time.OffsetDateTime

data class NotificationInboxItemData(
  val id: String,
  val partial: Boolean,
  val type: String,
  val time: OffsetDateTime,

  val title: String?,
  val subtitle: String?,
  val message: String,
  val content: List<NotificationInboxItemDataContent>,
  val actions: List<NotificationInboxItemDataAction>,
  val attachments: List<NotificationInboxItemDataAttachment>,
  val extra: Map<String, Any>
)
