/*
 * Builds a CampaignResourceFetcher whose service is the CampaignFetcher binding. Resolution throws
 * if that binding is absent from the scope.
 */
package app.di.definitions2

import app.campaigns.CampaignFetcher
import app.campaigns2.CampaignResourceFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleLoaderDefinition : Function2<Scope, ParametersHolder, CampaignResourceFetcher> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = CampaignResourceFetcher(
        service = scope.get<CampaignFetcher>(),
    )
}
