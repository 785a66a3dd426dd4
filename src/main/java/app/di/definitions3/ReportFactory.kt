/*
 * Creates a TokenHolder from a single scope lookup; Koin throws if no unqualified definition of
 * the needed type exists.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.holders2.TokenHolder

object ReportFactory : Function2<Scope, ParametersHolder, TokenHolder> {
  override operator fun invoke(
    owner: Scope,
    data: ParametersHolder,
  ): TokenHolder =
    TokenHolder(owner.get())
}
