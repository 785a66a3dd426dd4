/*
 * Maps each network campaign view type to the domain view type of the same name; because the when
 * is exhaustive, a new constant must be mapped here.
 */
@file:JvmName("NetworkCampaignViewTypeKt")

package app.meep.remote.models.campaigns

import app.meep.domain.models.campaigns.CampaignViewType

fun NetworkCampaignViewType.toDomain(): CampaignViewType = when(this) {
    NetworkCampaignViewType.BANNER -> CampaignViewType.BANNER
    NetworkCampaignViewType.MODAL -> CampaignViewType.MODAL
    NetworkCampaignViewType.POPUP -> CampaignViewType.POPUP
    NetworkCampaignViewType.SNACKBAR -> CampaignViewType.SNACKBAR
}
