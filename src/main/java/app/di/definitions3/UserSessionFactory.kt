/*
 * Creates a KeyLookupHelper from two unqualified scope lookups, each typed by the constructor
 * parameter it fills.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.meep.zonecard2.KeyLookupHelper

object UserSessionFactory : Function2<Scope, ParametersHolder, KeyLookupHelper> {
  override operator fun invoke(owner: Scope, data: ParametersHolder): KeyLookupHelper =
    KeyLookupHelper(owner.get(), owner.get())
}
