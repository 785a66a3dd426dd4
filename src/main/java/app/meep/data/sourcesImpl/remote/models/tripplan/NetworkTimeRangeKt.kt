/*
 * Converts the network range into a domain TimeRange, passing both bounds through unchanged, nulls
 * included.
 */
package app.meep.data.sourcesImpl.remote.models.tripplan

import app.meep.domain.models.time.TimeRange

fun NetworkTimeRange.toTimeRange(): TimeRange = TimeRange(minTime, maxTime)
