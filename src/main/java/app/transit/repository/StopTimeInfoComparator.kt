/*
 * Orders stop time infos by ascending realtime departure; compareValues puts nulls before non-null
 * values.
 */
package app.transit.repository

import app.meep.domain.models.transit.StopTimeInfo

class StopTimeInfoComparator : Comparator<StopTimeInfo> {

    override fun compare(o1: StopTimeInfo, o2: StopTimeInfo): Int {
        return compareValues(o1.realtimeDeparture, o2.realtimeDeparture)
    }
}
