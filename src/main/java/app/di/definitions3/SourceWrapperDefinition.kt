/*
 * Builds a LotteryHolder around the repository resolved from the Koin scope; p is unused.
 */
package app.di.definitions3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.lottery.fetch.LotteryHolder

val SourceWrapperDefinition = { scope: Scope, p: ParametersHolder ->
    LotteryHolder(repository = scope.get())
}
