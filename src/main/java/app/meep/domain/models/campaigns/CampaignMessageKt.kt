/*
 * Defines a sample CampaignMessage whose background color is white in hex form.
 */
@file:JvmName("CampaignMessageKt")

package app.meep.domain.models.campaigns

val fakeCampaignMessage = CampaignMessage(
    text = "campaignMessageText",
    icon = "campaingMessageIcon",
    backgroundColor = "#FFFFFF"
)
