/*
 * Maps the network bounds to a domain TimeRange: minTime becomes fromTime and maxTime becomes
 * untilTime, with nulls kept.
 */
package app.meep.remote.models

import app.meep.domain.models.time.TimeRange

public fun NetworkTimeRange.toTimeRange(): TimeRange = TimeRange(fromTime = minTime, untilTime = maxTime)
