/*
 * Reads the stored locale, then returns the theme lookup result for that locale as Any.
 */
package token

import app.auth.UserProfileStore

class AuthTokenFetcher(
    private val store: UserProfileStore,
    private val source: TokenSource
) {
    suspend fun fetchToken(): Any {
        val locale = store.fetchLocale()
        return source.client.lookupTheme(locale)
    }
}
