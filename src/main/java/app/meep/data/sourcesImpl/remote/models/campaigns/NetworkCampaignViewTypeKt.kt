/*
 * Maps each network view type to the domain CampaignViewType of the same name; the exhaustive when
 * needs a branch for any new constant.
 */
package app.meep.data.sourcesImpl.remote.models.campaigns

import app.meep.domain.models.campaigns.CampaignViewType

fun NetworkCampaignViewType.toCampaignViewType(): CampaignViewType = when (this) {
    NetworkCampaignViewType.BANNER -> CampaignViewType.BANNER
    NetworkCampaignViewType.MODAL -> CampaignViewType.MODAL
    NetworkCampaignViewType.POPUP -> CampaignViewType.POPUP
    NetworkCampaignViewType.SNACKBAR -> CampaignViewType.SNACKBAR
}
