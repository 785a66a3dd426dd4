/*
 * Forwards a route request to the remote submitter, adding the locale read from the profile store
 * on each call.
 */
package route.usecase

import app.auth.UserProfileStore
import remote.RemoteSubmitter

class RouteUseCase(
    private val remoteSource: RemoteSubmitter,
    private val tokenProvider: UserProfileStore
) {

    suspend fun fetchRoute(
            uriPath : String,
        params : String?
    ) = remoteSource.submit(tokenProvider.fetchLocale(),uriPath,params)
}
