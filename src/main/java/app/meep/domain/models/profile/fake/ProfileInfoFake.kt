package app.meep.domain.models.profile.fake

import app.meep.domain.models.Phone
import app.meep.domain.models.profile.ProfileInfo
import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * Fixed sample profile; birthdate is read from the clock at class load, while dateFetched uses
 * OffsetDateTime.MIN so the fetch time is always the earliest possible instant.
 */
val fakeProfileInfo = ProfileInfo(
    id = 1,
    name = "Fake",
    surname = "Profile",
    gender = "",
    email = "fake@profile.example",

    phone = Phone("34", "666666666"),
    birthdate = LocalDate.now(),
    identityCardNumber = "00000000A",
    identityCardTypeId = 0,
    dateFetched = OffsetDateTime.MIN,
)
