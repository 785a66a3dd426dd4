/*
 * Handles OkHttp authentication challenges. When the rejected request used the stored token, it
 * refreshes that token, then retries with the current token and a signed device id. On any failure
 * it emits login-required and retries without Authorization only if the response allows anonymous
 * access.
 */
package network

import app.auth.AccessTokenStore
import app.auth.events.AuthEventSource
import app.meep.domain.common.state.Resource
import jwt.JwtSigner
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

class AuthAuthenticator(
    private val sessionManager: AuthEventSource,
    private val deviceIdProvider: JwtSigner,
    private val tokenStore: AccessTokenStore
) : Authenticator {

    /**
     * Synchronized so that concurrent 401s refresh only once; later callers find their token no
     * longer matches the stored one and reuse the new token.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        return runBlocking(EmptyCoroutineContext) {
            try {
                val authorizationHeader = response.request.headers["Authorization"]
                    ?.removePrefix("Bearer ")
                // Refresh only when the rejected token is still the stored one; a request with no
                // bearer header skips refreshing.
                if (authorizationHeader == tokenStore.getToken()?.token && authorizationHeader != null) {
                    when (val tokenRefreshResponse = tokenStore.loadToken()) {
                        is Resource.Success -> {
                            tokenStore.saveToken(tokenRefreshResponse.data)
                            sessionManager.emitRefreshTokenSuccess()
                        }

                        is Resource.Failure -> {
                            sessionManager.emitRefreshTokenFailed()
                            // Caught just below, so it leads to the login-required path.
                            throw AuthFailedException()
                        }

                        else -> Unit
                    }
                }

                // With no stored token this returns null, so OkHttp stops retrying and no
                // login-required event is emitted.
                val newTokenString = tokenStore.getToken()?.token ?: return@runBlocking null
                return@runBlocking response.request
                    .newBuilder()
                    .header("Authorization", "Bearer $newTokenString")
                    .header("unique-device-id", deviceIdProvider.signToken())
                    .build()
            } catch (e: Exception) {
                // Any failure falls through to the login-required handling below
            }
            sessionManager.emitLoginRequired()
            // Returning null ends retries, and the caller receives the 401 response.
            return@runBlocking if (response.headers["anonymous-allowed"] != "true") {
                null
            } else {
                response.request
                    .newBuilder()
                    .removeHeader("Authorization")
                    .header("unique-device-id", deviceIdProvider.signToken())
                    .build()
            }
        }
    }
}
