/*
 * Maps a NetworkCampaign to the domain Campaign, treating a null message list as empty, keeping a
 * null link null and leaving order out of the result.
 */
package app.meep.data.sourcesImpl.remote.models.campaigns

import app.meep.domain.models.campaigns.Campaign

fun NetworkCampaign.toCampaign() = Campaign(
    id = id,
    type = type.toCampaignViewType(),
    messages = (message ?: emptyList()).toCampaignMessages(),
    link = link?.toCampaignLink(),
    maxViews = maxViews
)
