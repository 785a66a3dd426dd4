/*
 * Holds a user's profile with nullable identity fields and the time it was fetched, plus a sample
 * instance.
 */
package app.meep.domain.models

import java.time.OffsetDateTime

data class UserInfo(
    val id: String?,
    val email: String?,
    val name: String?,
    val surname: String?,
    val dateFetched: OffsetDateTime,
    val alternateId: String?
) {

    /**
     * A null name or surname appears as the text null.
     */
    val fullName: String
        get() = "$name $surname"

    companion object {
        const val NOT_LOGGED_ID = "-1"
    }
}

val fakeUserInfo = UserInfo("1", "test@mail.es", "User", "Test", OffsetDateTime.now(), null)
