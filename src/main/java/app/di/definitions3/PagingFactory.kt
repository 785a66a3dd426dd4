/*
 * Creates a TripTicketContext from two unqualified scope lookups whose types come from the
 * context's constructor parameters, in order.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import valrelor.TripTicketContext

object PagingFactory : Function2<Scope, ParametersHolder, TripTicketContext> {
  override operator fun invoke(factory: Scope, params: ParametersHolder): TripTicketContext =
    TripTicketContext(factory.get(), factory.get())
}
