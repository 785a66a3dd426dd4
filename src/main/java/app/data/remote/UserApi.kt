/*
 * Declares two suspending calls, each keyed by an access token and user id, returning a Resource
 * that wraps either an Error or Flight data.
 */
package app.data.remote

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.airport.Flight
import java.time.OffsetDateTime

interface UserApi {
    suspend fun fetchUserInfo(accessToken: String, userId: String): Resource<Error, Flight>

    suspend fun updateUserInfo(
        accessToken: String,
        userId: String,
        birthday: OffsetDateTime,
        registration: OffsetDateTime
    ): Resource<Error, List<Flight>>
}
