package app.di.definitions3

import Xl.Scope
import Ul.a_2
import valrelor.TransportZoneLoader

/**
 * Three lookups resolved by inferred parameter type; the data argument goes unused.
 */
object OrderFactory : Function2<Scope, a_2, TransportZoneLoader> {
  override operator fun invoke(owner: Scope, data: a_2): TransportZoneLoader =
    TransportZoneLoader(owner.get(), owner.get(), owner.get())
}
