/*
 * Maps a server campaign to the domain, replacing a null message list with an empty one; order is
 * not carried over.
 */
package app.meep.remote.models.campaigns

import app.meep.domain.models.campaigns.Campaign

fun NetworkCampaign.toCampaign(): Campaign =
    Campaign(
        id = id,
        type = type.toDomain(),
        message = (message ?: emptyList()).toDomain(),
        link = link?.toDomain(),
        maxViews = maxViews
    )
