package app.data.remote

import java.time.OffsetDateTime

interface UserApi {
    /**
     * Both calls return untyped results; callers must cast them.
     */
    suspend fun fetchUserInfo(accessToken: String, userId: String): Any?

    suspend fun updateUserInfo(
        accessToken: String,
        userId: String,
        birthday: OffsetDateTime,
        registration: OffsetDateTime
    ): Any?
}
