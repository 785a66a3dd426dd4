/*
 * An attachment given as a MIME type and a URI string.
 */
package app.meep.domain.models.notifications

data class NotificationInboxItemDataAttachment(
  val mimeType: String,
  val uri: String
)
