/*
 * Maps gender text to Gender; null or any other value, such as "male", becomes NotToDisclose.
 */
@file:JvmName("NetworkGenderKt")

package app.meep.remote.models.tripstatus

import app.meep.domain.models.tripplan.Gender

fun String?.toDomain(): Gender {
    return when (this) {
        "MALE" -> Gender.Male
        "FEMALE" -> Gender.Female
        else -> Gender.NotToDisclose
    }
}
