/*
 * Maps the network profile to the domain ProfileInfo, merging the two phone fields into one
 * optional Phone and stamping the conversion time as the fetch time.
 */
@file:JvmName("NetworkProfileInfoKt")

package app.meep.data.sourcesImpl.remote.models.profile

import app.meep.domain.models.Phone
import app.meep.domain.models.profile.ProfileInfo
import java.time.OffsetDateTime

internal fun NetworkProfileInfo.toProfileInfo(): ProfileInfo =
    ProfileInfo(
        id = id,
        name = name,
        surname = surname,
        gender = gender,
        email = email,
        phone = if (!mobilePhoneNumber.isNullOrBlank() && mobilePhoneNumberCountryCode != null) {
            // A phone is built only for a non-blank number with a country code. For example, 44
            // and "12345" give countryCode "44", while a blank number or a null code gives no
            // phone.
            Phone(
                countryCode = mobilePhoneNumberCountryCode.toString(),
                phoneNumber = mobilePhoneNumber
            )
        } else null,
        birthdate = birthdate,
        identityCardNumber = identityCardNumber,
        identityCardTypeId = identityCardType,
        dateFetched = OffsetDateTime.now()
    )
