/*
 * Ends the current session in a fixed order: it clears the stored token, calls
 * AuthRepository.verify, then clears the suggestion data source.
 */
package app.meep.login

import app.auth.AccessTokenStore
import app.auth.AuthRepository
import app.search.data.SuggestionDataSource

class SessionUseCase(
    val authRepository: AuthRepository,
    val sessionRepository: AccessTokenStore,
    val eventSink: SuggestionDataSource,
) {
    suspend operator fun invoke() {
        sessionRepository.saveToken(null)
        authRepository.verify()
        eventSink.clear()
    }
}
