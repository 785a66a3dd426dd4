/*
 * Maps a network driver to the domain Driver, turning null strings into empty strings except
 * photoUrl, and mapping the gender text to Gender.
 */
@file:JvmName("NetworkDriverKt")

package app.meep.remote.models.tripstatus

import app.meep.domain.models.tripplan.Driver

fun NetworkDriver.toDomain(): Driver =
    Driver(
        gender = this.gender.toDomain(),
        id = this.id.orEmpty(),
        name = this.name.orEmpty(),
        phone = this.phone.orEmpty(),
        phoneCountryCode = this.phoneCountryCode.orEmpty(),
        photoUrl = this.photoUrl,
    )
