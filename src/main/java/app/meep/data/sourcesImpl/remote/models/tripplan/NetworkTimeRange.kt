/*
 * Carries an optional earliest and latest offset time, read from JSON; either bound may be
 * missing.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class NetworkTimeRange(
    val minTime: OffsetDateTime?,
    val maxTime: OffsetDateTime?
)
