/*
 * Implements ZoneFetchSource by forwarding each fetch unchanged to a TimetableRepository.
 */
package timetables

import timetabledata.TimetableRepository

class TimetableSourceDelegate(private val delegate: TimetableRepository) :
    ZoneFetchSource {
    override suspend fun fetch(zone: String, id: String) =
        delegate.fetch(zone, id)

}
