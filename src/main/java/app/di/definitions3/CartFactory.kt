package app.di.definitions3

import Xl.Scope
import Ul.a_2
import promotions3.UnseenPromotionsFetcher

/**
 * Three lookups resolved by inferred parameter type; the parameters argument is ignored here.
 */
object CartFactory : Function2<Scope, a_2, UnseenPromotionsFetcher> {
  override operator fun invoke(factory: Scope, params: a_2): UnseenPromotionsFetcher =
    UnseenPromotionsFetcher(factory.get(), factory.get(), factory.get())
}
