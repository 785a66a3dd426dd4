/*
 * Converts a NetworkUserInfo into the domain UserInfo, stamping it with the current time.
 */
@file:JvmName("NetworkUserInfoKt")

package app.meep.remote.models

import app.meep.domain.models.UserInfo
import java.time.OffsetDateTime

fun NetworkUserInfo.toDomain() = UserInfo(
    id,
    email,
    name,
    surname,
    OffsetDateTime.now(),
    alternateId
)
