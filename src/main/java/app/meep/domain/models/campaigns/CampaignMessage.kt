/*
 * Describes one campaign message; text, icon and background color may each be null.
 */
package app.meep.domain.models.campaigns

data class CampaignMessage(
    val text: String?,
    val icon: String?,
    val backgroundColor: String?
)
