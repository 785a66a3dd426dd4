package app.di.definitions3

import Xl.Scope
import Ul.a_2
import app.meep.zonecard2.KeyLookupHelper

/**
 * Both arguments are resolved by inferred type from the scope; the passed parameters go unused.
 */
object UserSessionFactory : Function2<Scope, a_2, KeyLookupHelper> {
  override operator fun invoke(owner: Scope, data: a_2): KeyLookupHelper =
    KeyLookupHelper(owner.get(), owner.get())
}
