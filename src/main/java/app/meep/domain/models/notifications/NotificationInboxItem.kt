/*
 * Inbox entry that pairs one notification payload with its date, opened flag and optional expiry.
 */
package app.meep.domain.models.notifications

import java.time.OffsetDateTime

data class NotificationInboxItem(
    val id: String,
    val data: NotificationInboxItemData,
    val date: OffsetDateTime,
    val opened: Boolean,
    val expires: OffsetDateTime?
)
