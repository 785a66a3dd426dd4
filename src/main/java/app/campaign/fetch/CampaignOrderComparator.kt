package app.campaign.fetch

import app.meep.data.sourcesImpl.remote.models.campaigns.NetworkCampaign

/**
 * Compares remote campaigns by their "order" value using the given comparator.
 */
internal class CampaignOrderComparator<T>(private val delegate: Comparator<Int?>) :
  Comparator<T> {
  /**
   * Both arguments are cast to NetworkCampaign, so any other element type throws
   * ClassCastException; ordering follows the delegate's result on the order values.
   */
  override fun compare(o1: T, o2: T) =
    delegate.compare(
      (o1 as NetworkCampaign).order,
      (o2 as NetworkCampaign).order
    )
}
