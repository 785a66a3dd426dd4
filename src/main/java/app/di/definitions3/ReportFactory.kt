package app.di.definitions3

import Xl.Scope
import Ul.a_2
import app.holders2.TokenHolder

/**
 * One lookup by inferred parameter type; the data argument is ignored.
 */
object ReportFactory : Function2<Scope, a_2, TokenHolder> {
  override operator fun invoke(
    owner: Scope,
    data: a_2,
  ): TokenHolder =
    TokenHolder(owner.get())
}
