/*
 * Maps the network profile onto the domain ProfileInfo, folding both phone fields into one Phone.
 */
@file:JvmName("NetworkProfileInfoKt")

package app.meep.remote.models.profile

import app.meep.domain.models.Phone
import app.meep.domain.models.profile.ProfileInfo

import java.time.OffsetDateTime

fun NetworkProfileInfo.toProfileInfo(): ProfileInfo {
    // The numeric country code becomes its decimal string, so 34 gives "34"; lastSync is read from
    // the device clock when this runs.
    return ProfileInfo(
        id = id,
        name = name,
        surname = surname,
        gender = gender,
        email = email,
        phone = Phone(
            countryCode = mobilePhoneNumberCountryCode.toString(),
            number = mobilePhoneNumber,
        ),
        birthDate = birthdate,
        documentNumber = identityCardNumber,
        documentType = identityCardType,
        lastSync = OffsetDateTime.now(),
    )
}
