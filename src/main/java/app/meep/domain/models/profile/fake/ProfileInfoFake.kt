package app.meep.domain.models.profile.fake

import app.meep.domain.models.Phone
import app.meep.domain.models.profile.ProfileInfo
import java.time.Instant
import java.time.LocalDate

/**
 * Fixed sample profile; createdAt is read from the clock at class load, while lastTimeRefresh uses
 * Instant.MIN so the refresh time is always the earliest possible instant.
 */
val fakeProfileInfo = ProfileInfo(
    id = 1,
    name = "Fake",
    surname = "Profile",
    email = "fake@profile.example",

    phone = Phone("34", "666666666"),
    createdAt = LocalDate.now(),
    lastTimeRefresh = Instant.MIN,
)
