/*
 * Predicate that converts each stored entry with toPlace and accepts it only when the result
 * equals the given place.
 */
package places

import app.meep.data.sourcesImpl.local.serialization.models.IntermediatePlaceWithStorageDate
import app.meep.domain.models.Place
import app.mapping.toPlace

class PlaceMatchFilter(private val place: Place) : (IntermediatePlaceWithStorageDate) -> Boolean {

    override fun invoke(date: IntermediatePlaceWithStorageDate): Boolean {
        return date.toPlace() == place
    }
}
