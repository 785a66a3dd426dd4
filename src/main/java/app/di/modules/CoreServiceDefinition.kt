/*
 * Builds a CampaignRepositoryImpl around the CampaignApi resolved from the Koin scope, ignoring
 * params.
 */
package app.di.modules

import app.campaign.fetch.CampaignRepositoryImpl
import remote.api.CampaignApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CoreServiceDefinition : (Scope, ParametersHolder) -> CampaignRepositoryImpl {
    /**
     * Resolution fails in Koin when CampaignApi has no binding.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CampaignRepositoryImpl =
        CampaignRepositoryImpl(scope.get<CampaignApi>())
}
