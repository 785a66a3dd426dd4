/*
 * Exposes the ferry timetable repository it was built with publicly.
 */
package app.scheduling

import timetable.FerryTimetableRepository

class TimerHolder(
    val repository: FerryTimetableRepository
) {

}
