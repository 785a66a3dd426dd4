/*
 * Converts a parsed sponsor to the domain Sponsor, turning a missing name or icon list into an
 * empty value.
 */
@file:JvmName("NetworkSponsorKt")

package app.meep.remote.models.zone

import app.meep.domain.models.zone.Sponsor
import app.meep.remote.models.toIcon

fun NetworkSponsor.toSponsor() = Sponsor(
    name = name.orEmpty(),
    url = sponsorUrl,
    icons = icons?.map { it.toIcon() }.orEmpty(),
)
