/*
 * Keeps one Firebase token in a preferences DataStore as a JSON string under a single key. Moshi
 * converts between that string and an intermediate model. fetchToken reads the string back into a
 * FirebaseToken, saveToken overwrites it, and syncAccount deletes it.
 */
package firebase.token

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.meep.data.sourcesImpl.local.serialization.moshi
import app.meep.data.sourcesImpl.local.serialization.models.IntermediateFirebaseToken
import app.meep.domain.models.firebase.FirebaseToken
import contracts.TokenService
import kotlinx.coroutines.flow.firstOrNull

class FirebaseTokenStore(private val dataStore: DataStore<Preferences>) : TokenService {
    companion object {
        private val TOKEN_KEY = stringPreferencesKey("firebase_token")
    }

    override suspend fun fetchToken(): FirebaseToken? {
        // Only the first emitted snapshot is read; with no snapshot or no stored value, the result
        // is null.
        val preferences = dataStore.data.firstOrNull()
        return preferences?.get(TOKEN_KEY)?.let {
            val mapAdapter = moshi.adapter(IntermediateFirebaseToken::class.java)
            var firebaseToken: FirebaseToken? = null
            // Moshi errors on malformed JSON are not caught here and reach the caller; a decoded
            // model without a token also yields null.
            mapAdapter.fromJson(it)?.let { intermediate ->
                intermediate.token?.let { tokenStr ->
                    firebaseToken = FirebaseToken(
                        token = tokenStr,
                        sent = intermediate.sent ?: false)
                }
            }
            firebaseToken
        }

    }

    override suspend fun saveToken(token: FirebaseToken) {
        val intermediate = IntermediateFirebaseToken(token = token.token, sent = token.sent)
        val adapter = moshi.adapter(IntermediateFirebaseToken::class.java)
        val jsonString = adapter.toJson(intermediate)
        // The write replaces any earlier token, so only the latest one is kept.
        dataStore.edit {
            it[TOKEN_KEY] = jsonString
        }
    }

    /**
     * After removal, fetchToken returns null until saveToken runs again.
     */
    override suspend fun syncAccount() {
        dataStore.edit {
            it.remove(TOKEN_KEY)
        }
    }
}
