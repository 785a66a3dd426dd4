/*
 * Next draw time, with its month number stored separately and never checked against it.
 */
package app.meep.domain.models.lottery

import java.time.OffsetDateTime

data class NextDraw(
    val date: OffsetDateTime,
    val month: Int,
)
