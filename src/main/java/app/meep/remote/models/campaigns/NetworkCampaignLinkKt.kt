/*
 * Maps a server link and its type to domain types one to one; the exhaustive when will not compile
 * if a server type lacks a mapping.
 */
package app.meep.remote.models.campaigns

import app.meep.domain.models.campaigns.CampaignLink

fun NetworkCampaignLink.toDomain(): CampaignLink =
    CampaignLink(
        text = text,
        type = type.toDomain(),
        name = name
    )

fun NetworkCampaignLink.Type.toDomain(): CampaignLink.Type =
    when (this) {
        NetworkCampaignLink.Type.EVENT -> CampaignLink.Type.EVENT
        NetworkCampaignLink.Type.EXTERNAL -> CampaignLink.Type.EXTERNAL
        NetworkCampaignLink.Type.INTERNAL -> CampaignLink.Type.INTERNAL
    }
