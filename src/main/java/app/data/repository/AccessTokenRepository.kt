/*
 * Persists an AccessToken in a Preferences DataStore under three keys and exposes the latest value
 * synchronously. saveAccessToken only edits the store. The change then comes back through
 * AccessTokenFlow into state, so getAccessToken reflects a save once DataStore emits the new
 * snapshot.
 */
package app.data.repository

import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.auth.api.TokenRepository
import app.meep.domain.models.auth.AccessToken
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class AccessTokenRepository(private val dataStore: DataStore<Preferences>) : TokenRepository {
    companion object{
        val TOKEN_KEY = stringPreferencesKey("auth_token")
        val EXPIRES_AT_KEY = longPreferencesKey("auth_expire")
        val REFRESH_TOKEN_KEY = stringPreferencesKey("auth_refresh_token")
    }

    /**
     * Shared eagerly in GlobalScope with an initial null, so getAccessToken returns null until the
     * first snapshot is read even when a token is stored. Equal consecutive tokens are dropped.
     */
    val state: StateFlow<AccessToken?> = AccessTokenFlow(dataStore.data).distinctUntilChanged().stateIn(GlobalScope, SharingStarted.Eagerly, null)

    override fun getAccessToken(): AccessToken? = state.value

    override suspend fun saveAccessToken(token: AccessToken?) {
        dataStore.edit {
            token
                ?.let { token ->
                    it[TOKEN_KEY] = token.token
                    it[REFRESH_TOKEN_KEY] = token.refreshToken
                    it[EXPIRES_AT_KEY] = token.expiresAt
                    }
                ?: run {
                    it.remove(REFRESH_TOKEN_KEY)
                    it.remove(TOKEN_KEY)
                    it.remove(EXPIRES_AT_KEY)
                }
        }
    }
}
