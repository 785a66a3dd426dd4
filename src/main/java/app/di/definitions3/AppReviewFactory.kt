/*
 * Creates a ReserveWithPayment from five scope lookups. The first uses the named definition
 * "CountReserveForAppReview"; the other four are unqualified and resolved by their constructor
 * parameter types.
 */
package app.di.definitions3

import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import valrelor.ReserveWithPayment

object AppReviewFactory : Function2<Scope, ParametersHolder, ReserveWithPayment> {
  override operator fun invoke(
    owner: Scope,
    data: ParametersHolder,
  ): ReserveWithPayment =
    ReserveWithPayment(
      owner.get(StringQualifier("CountReserveForAppReview")),
      owner.get(),
      owner.get(),
      owner.get(),
      owner.get(),
    )
}
