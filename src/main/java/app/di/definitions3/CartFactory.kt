/*
 * Creates an UnseenPromotionsFetcher from three unqualified scope lookups, evaluated left to
 * right, each typed by the matching constructor parameter.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import promotions3.UnseenPromotionsFetcher

object CartFactory : Function2<Scope, ParametersHolder, UnseenPromotionsFetcher> {
  override operator fun invoke(factory: Scope, params: ParametersHolder): UnseenPromotionsFetcher =
    UnseenPromotionsFetcher(factory.get(), factory.get(), factory.get())
}
