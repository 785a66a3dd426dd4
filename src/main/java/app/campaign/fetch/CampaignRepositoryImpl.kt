/*
 * Fetches campaign messages for an order, zone type and locale from CampaignApi, sorts them by
 * order value and maps each to a domain Campaign.
 */
package app.campaign.fetch

import app.campaigns.CampaignFetcher
import app.meep.data.sourcesImpl.remote.models.campaigns.toCampaign
import app.meep.data.sourcesImpl.remote.models.campaigns.toNetworkCampaignZoneType
import app.meep.domain.models.campaigns.Campaign
import app.meep.domain.models.campaigns.CampaignType
import remote.api.CampaignApi

class CampaignRepositoryImpl(
  private val api: CampaignApi,
) : CampaignFetcher {
  override suspend fun fetchCampaign(
    orderId: String,
    campaignZoneType: CampaignType,
    locale: String
  ): List<Campaign> {
    val netApi = api.getCampaignMessages(orderId, campaignZoneType.toNetworkCampaignZoneType().value, locale)
    // nullsFirst puts campaigns with no order value ahead of the rest, so orders null, 2, 1 come
    // out as null, 1, 2.
    val sorted = netApi.sortedWith(CampaignOrderComparator(nullsFirst<Int>()))
    val list = ArrayList<Campaign>(sorted.size)
    val iterator = sorted.iterator()
    while (iterator.hasNext()) {
      list.add(iterator.next().toCampaign())
    }
    return list
  }
}
