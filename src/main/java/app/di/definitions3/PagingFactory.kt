package app.di.definitions3

import Xl.Scope
import Ul.a_2
import valrelor.TripTicketContext

/**
 * Two type-inferred scope lookups; the parameters argument is never consulted.
 */
object PagingFactory : Function2<Scope, a_2, TripTicketContext> {
  override operator fun invoke(factory: Scope, params: a_2): TripTicketContext =
    TripTicketContext(factory.get(), factory.get())
}
