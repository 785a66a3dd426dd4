/*
 * Maps the network user model to the domain UserInfo, stamping the current time at mapping.
 */
@file:JvmName("NetworkUserInfoKt")

package app.meep.data.sourcesImpl.remote.models.auth

import app.meep.domain.models.UserInfo
import java.time.OffsetDateTime

internal fun NetworkUserInfo.toUserInfo() = UserInfo(
    this.id, this.email, this.name, this.surname, OffsetDateTime.now(), this.alternateId
)
