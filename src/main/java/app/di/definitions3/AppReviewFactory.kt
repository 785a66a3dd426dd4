package app.di.definitions3

import Vl.StringQualifier
import Xl.Scope
import Ul.a_2
import valrelor.ReserveWithPayment

object AppReviewFactory : Function2<Scope, a_2, ReserveWithPayment> {
  override operator fun invoke(
    owner: Scope,
    data: a_2,
  ): ReserveWithPayment =
    ReserveWithPayment(
      owner.get(StringQualifier("CountReserveForAppReview")),
      owner.get(),
      owner.get(),
      owner.get(),
      owner.get(),
    )
}
