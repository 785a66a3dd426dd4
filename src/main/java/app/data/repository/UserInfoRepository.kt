/*
 * Stores user info as one JSON string in a Preferences DataStore and serves it back through a
 * StateFlow fed by UserInfoFlow. saveUser converts the user to IntermediateUserInfo and writes its
 * JSON. refreshSession deletes the key, and state turns null once DataStore re-emits. Identity
 * card type flags live only in memory and never reach the store.
 */
package app.data.repository

import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.auth.api.AuthSessionRepository
import app.meep.data.sourcesImpl.local.serialization.moshi
import app.meep.data.sourcesImpl.local.serialization.models.IntermediateUserInfo
import app.meep.domain.models.UserInfo
import app.meep.domain.models.user.IdentityCardType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class UserInfoRepository(private val dataStore: DataStore<Preferences>) :
    AuthSessionRepository {
    companion object {
        val USER_INFO_KEY = stringPreferencesKey("user_info")
    }

    /**
     * Held only by this instance and never persisted. It is null again for a new instance, and
     * refreshSession leaves it unchanged.
     */
    private var identityCardTypes: Set<IdentityCardType>? = null

    /**
     * Eager sharing starts reading the store at construction. Until the first snapshot arrives,
     * getUser returns null even if a user is stored.
     */
    private val state: StateFlow<UserInfo?> =
        UserInfoFlow(dataStore.data).distinctUntilChanged().stateIn(
            GlobalScope,
            SharingStarted.Eagerly,
            null
        )

    override fun getUser(): UserInfo? = state.value

    override suspend fun refreshSession() {
        dataStore.edit {
            it.remove(USER_INFO_KEY)
        }
    }

    override fun getState(): StateFlow<UserInfo?> = state

    /**
     * Encoded with the same IntermediateUserInfo adapter that UserInfoFlow decodes with, so the
     * fields copied here and there must match for a round trip.
     */
    override suspend fun saveUser(user: UserInfo) {
        val userString = IntermediateUserInfo(
            id = user.id,
            email = user.email,
            name = user.name,
            surname = user.surname,
            dateFetched = user.dateFetched,
            alternateId = user.alternateId
        ).let {
            moshi.adapter(IntermediateUserInfo::class.java).toJson(
                it
            )
        }

        // Overwrites any previous user in a single edit. Observers see the new value only after
        // the store emits it.
        dataStore.edit {
            it[USER_INFO_KEY] = userString
        }
    }

    override fun getFlags(): Set<IdentityCardType>? = identityCardTypes

    override fun setFlags(flags: Set<IdentityCardType>?) { identityCardTypes = flags }
}
