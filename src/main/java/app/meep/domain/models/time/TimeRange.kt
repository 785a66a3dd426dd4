/*
 * Holds an optional start and end instant; either bound may be null.
 */
package app.meep.domain.models.time

import java.io.Serializable
import java.time.OffsetDateTime

data class TimeRange(
    val minTime: OffsetDateTime?,
    val maxTime: OffsetDateTime?
) : Serializable
