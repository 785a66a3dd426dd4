/*
 * Holds one banner's text, image, colour, accessibility label and campaign link, and refuses to
 * build a banner with neither text nor image.
 */
package banner

import app.meep.domain.models.campaigns.CampaignLink

data class BannerInfo(
    val id: String,
    val text: String?,
    val imageUrl: String?,
    val backgroundColor: String?,
    val contentDescription: String? = null,
    val link: CampaignLink?,
) {
    init {
        require(!text.isNullOrBlank() || !imageUrl.isNullOrBlank()) { "text and imageUrl can't both be null or blank, $this" }
    }
}
