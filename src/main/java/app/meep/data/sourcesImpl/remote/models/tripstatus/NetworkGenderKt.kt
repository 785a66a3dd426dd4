/*
 * Maps gender text to Gender. Only exact "MALE" or "FEMALE" match, and anything else, including
 * null, gives NotToDisclose.
 */
package app.meep.data.sourcesImpl.remote.models.tripstatus

import app.meep.domain.models.tripplan.Gender

fun String?.toGender(): Gender {
    return when (this) {
        "MALE" -> Gender.Male
        "FEMALE" -> Gender.Female
        else -> Gender.NotToDisclose
    }
}
