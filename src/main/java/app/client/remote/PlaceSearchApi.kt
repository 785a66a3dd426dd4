/*
 * Declares a suspending text search returning Airport matches or an Error inside a Resource.
 */
package app.client.remote

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.airport.Airport

interface PlaceSearchApi {
	suspend fun searchPlaces(text: String): Resource<Error, List<Airport>>
}
