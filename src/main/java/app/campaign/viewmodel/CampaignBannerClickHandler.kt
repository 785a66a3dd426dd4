/*
 * Handles a tap on a campaign banner by first recording a DashboardBanner event with the banner
 * id, then acting on the link type. External links are parsed into a Uri and opened through the
 * context. Internal links pass their name to the callback. Event links open nothing.
 */
package app.campaign.viewmodel

import android.content.Context
import android.net.Uri
import app.meep.domain.models.campaigns.CampaignLink
import app.tracking.events.DashboardBanner
import app.tracking.events.Tracker
import banner.BannerInfo
import app.meep.format.openUri

class CampaignBannerClickHandler(
    private val tracker: Tracker,
    private val context: Context,
    private val onInternalLinkClick: (String) -> Unit,
) : (BannerInfo) -> Unit {
    override fun invoke(bannerInfo: BannerInfo) {
        val dashboardBanner = DashboardBanner(bannerInfo.id)
        // Tracking runs before the link's null check, so a banner with no link is still recorded.
        tracker.trackEvent(dashboardBanner)

        bannerInfo
            .link
            ?.let { campaignLink ->
                when (campaignLink.type) {
                    CampaignLink.Type.EXTERNAL -> {
                        val uri = Uri.parse(campaignLink.name)
                        context.openUri(uri)
                    }

                    CampaignLink.Type.INTERNAL -> {
                        onInternalLinkClick(campaignLink.name)
                    }

                    // An event banner opens nothing; its tap is only tracked above.
                    CampaignLink.Type.EVENT -> Unit
                }
            }
    }
}
