/*
 * Builds one sample inbox item whose notification has a long placeholder message and no content,
 * actions, attachments or extras; Java callers reach it through the NotificationInboxItemKt class.
 */
@file:JvmName("NotificationInboxItemKt")

package app.meep.domain.models.notifications

import java.time.OffsetDateTime

/**
 * Both timestamps come from OffsetDateTime.now() once, when this top-level value is first
 * initialized, not on each read, so they may differ slightly; the item is unopened and has no
 * expiry.
 */
val fakeNotificationInboxItem =
  NotificationInboxItem(
    "1",
    NotificationInboxItemData(
      "1",
      false, "notification", OffsetDateTime.now(),
      "See the new planner!", null,
      "With the new planner you can find your destination easily and with more transportation options.\n\n" +
        "Praesent porttitor mattis libero, vel dictum ante aliquet id. In ultricies id orci vitae pulvinar. Ut eu " +
        "maximus ipsum. Duis vulputate sollicitudin viverra. Interdum et malesuada fames ac ante ipsum primis in " +
        "faucibus. Nulla ac est id erat vehicula sodales hendrerit et purus.\n" +
        "Maecenas at orci non nibh efficitur tempor. Maecenas tortor magna, pretium id dolor quis, lobortis " +
        "sollicitudin mi. ",
      listOf(), listOf(), listOf(), emptyMap()
    ),
    OffsetDateTime.now(), false, null
  )
