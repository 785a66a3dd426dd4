/*
 * Builds CampaignRedeemer from three scope lookups, each typed by its constructor position and
 * resolved in argument order; parameters are never read.
 */
package app.di.definitions3

import campaign.redemption.CampaignRedeemer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PaymentServiceFactory : Function2<Scope, ParametersHolder, CampaignRedeemer> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CampaignRedeemer = CampaignRedeemer(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
