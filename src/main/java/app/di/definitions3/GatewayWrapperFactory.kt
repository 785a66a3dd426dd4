/*
 * Builds LotteryFetcher from one scope lookup, with the dependency type taken from the
 * constructor; parameters are never read.
 */
package app.di.definitions3

import app.lottery.fetch.LotteryFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GatewayWrapperFactory : Function2<Scope, ParametersHolder, LotteryFetcher> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LotteryFetcher = LotteryFetcher(
        scope.get(),
    )
}
