/*
 * Converts a NetworkDriver to a domain Driver. Missing text becomes empty strings, gender goes
 * through toGender, and photoUrl stays nullable.
 */
package app.meep.data.sourcesImpl.remote.models.tripstatus

import app.meep.domain.models.tripplan.Driver

fun NetworkDriver.toDriver() = Driver(
    gender = gender.toGender(),
    id = id.orEmpty(),
    name = name.orEmpty(),
    phone = phone.orEmpty(),
    phoneCountryCode = phoneCountryCode.orEmpty(),
    photoUrl = photoUrl,
)
