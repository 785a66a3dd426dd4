/*
 * Declares one suspending call that takes a code string and returns a Resource of Error or Airport
 * list.
 */
package app.data.remote

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.airport.Airport

interface AuthApi {
    suspend fun fetchAccessToken(code: String): Resource<Error, List<Airport>>
}
