package app.di.definitions3

import campaign.redemption.CampaignRedeemer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds CampaignRedeemer; each of the three arguments is resolved by its inferred parameter type.
 */
object PaymentServiceFactory : Function2<Scope, ParametersHolder, CampaignRedeemer> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): CampaignRedeemer = CampaignRedeemer(
        p1.get(),
        p1.get(),
        p1.get(),
    )
}
