/*
 * Holds the ferry timetable repository it is given as a private property.
 */
package app.scheduling

import timetable.FerryTimetableRepository

class RepositoryHolder(
    private val repository: FerryTimetableRepository
) {

}
