package app.di.modules

import app.campaign.fetch.CampaignRepositoryImpl
import remote.api.CampaignApi
import Ul.a_2
import Xl.b_2

/**
 * Despite its name, this produces CampaignRepositoryImpl, so CampaignApi must be resolvable in
 * scope.
 */
object CoreServiceDefinition : (b_2, a_2) -> CampaignRepositoryImpl {
    override fun invoke(scope: b_2, params: a_2): CampaignRepositoryImpl =
        CampaignRepositoryImpl(scope.a<CampaignApi>(null, null, CampaignApi::class))
}
