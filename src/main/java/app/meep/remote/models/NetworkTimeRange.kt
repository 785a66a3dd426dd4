/*
 * Holds an optional time window in which either bound may be null or absent in JSON.
 */
package app.meep.remote.models

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
public data class NetworkTimeRange(
        val minTime: OffsetDateTime?,
        val maxTime: OffsetDateTime?
)
