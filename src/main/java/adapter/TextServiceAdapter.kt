/*
 * Implements PlaceSearchApi by passing the authorization string unchanged to the delegate's
 * fetchAccessToken.
 */
package adapter

import app.client.remote.PlaceSearchApi
import app.data.remote.AuthApi

class TextServiceAdapter(
    val delegate: AuthApi,
) : PlaceSearchApi {
    override suspend fun searchPlaces(authorization: String) =
        delegate.fetchAccessToken(authorization)
}
