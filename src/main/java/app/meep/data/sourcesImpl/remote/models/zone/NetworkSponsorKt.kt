/*
 * Maps a network sponsor to the domain Sponsor, replacing a null name with an empty string and
 * null icons with an empty list.
 */
@file:JvmName("NetworkSponsorKt")

package app.meep.data.sourcesImpl.remote.models.zone

import app.meep.data.sourcesImpl.remote.models.companyzone.toIcon
import app.meep.domain.models.zone.Sponsor

fun NetworkSponsor.toSponsor(): Sponsor {
    return Sponsor(
        name = name ?: "",
        url = sponsorUrl,
        icons = icons?.map { it.toIcon() } ?: emptyList(),
    )
}
