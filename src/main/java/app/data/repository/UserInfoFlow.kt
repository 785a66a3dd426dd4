/*
 * Turns each Preferences snapshot into a UserInfo by reading the JSON string under USER_INFO_KEY
 * and decoding it with the shared moshi adapter for IntermediateUserInfo. A missing key, or a
 * decode that yields null, emits null.
 */
package app.data.repository

import androidx.datastore.preferences.core.Preferences
import app.meep.data.sourcesImpl.local.serialization.moshi
import app.meep.data.sourcesImpl.local.serialization.models.IntermediateUserInfo
import app.meep.domain.models.UserInfo
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserInfoFlow(private val upstream: Flow<Preferences>) : Flow<UserInfo?> {
    override suspend fun collect(collector: FlowCollector<UserInfo?>) {
        upstream.collect {
            val userInfoString = it[UserInfoRepository.USER_INFO_KEY]

            // When the stored dateFetched is null, the time of decoding is used instead. The same
            // stored JSON can therefore produce UserInfo values that differ on each snapshot.
            val result = userInfoString?.let { json ->
                moshi.adapter(IntermediateUserInfo::class.java).fromJson(json)?.let{ data ->
                    UserInfo(
                        id = data.id,
                        email = data.email,
                        name = data.name,
                        surname = data.surname,
                        dateFetched = data.dateFetched ?: OffsetDateTime.now(),
                        alternateId = data.alternateId
                    )
                }
            }

            collector.emit(result)
        }
    }
}
