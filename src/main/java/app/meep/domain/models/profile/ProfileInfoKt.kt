/*
 * Builds one ProfileInfo with every field set, reachable from Java via ProfileInfoKt.
 */
@file:JvmName("ProfileInfoKt")

package app.meep.domain.models.profile

import app.meep.domain.models.Phone

import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * Birthdate comes from the clock at initialization; dateFetched, OffsetDateTime.MIN, precedes any
 * real fetch time.
 */
val fakeProfileInfo: ProfileInfo = ProfileInfo(
    id = 1,
    name = "Fake",
    surname = "User",
    gender = "",
    email = "user@mail.example",
    phone = Phone(countryCode = "34", phoneNumber = "666666666"),
    birthdate = LocalDate.now(),
    identityCardNumber = "00000000A",
    identityCardTypeId = 0,
    dateFetched = OffsetDateTime.MIN
)
