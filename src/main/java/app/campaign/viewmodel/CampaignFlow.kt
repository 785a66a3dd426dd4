/*
 * Turns a shared Unit signal into a flow of campaign resources. Each collection subscribes to the
 * source, and each signal runs one redeem call whose Resource is forwarded to the collector, so
 * the flow lasts as long as that subscription.
 */
package app.campaign.viewmodel

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.campaigns.Campaign
import app.meep.domain.models.campaigns.CampaignType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class CampaignFlow(
    private val source: SharedFlow<Unit>,
    private val viewModel: ResourceViewModel,
) : Flow<Resource<Error, List<Campaign>>> {
    override suspend fun collect(collector: FlowCollector<Resource<Error, List<Campaign>>>) {
        // Every upstream signal reloads the zone campaigns for the home screen.
        source.collect {
            val campaigns = viewModel.campaignRedeemer.redeem("home", CampaignType.ZONE, null)
            // Emitting inside the source lambda means the next signal is handled only after this
            // emission returns.
            collector.emit(campaigns)
        }
    }
}
