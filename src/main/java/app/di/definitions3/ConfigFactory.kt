/*
 * Creates a PlaceSearchHelper from a single scope lookup whose type is inferred from the helper's
 * constructor parameter.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import place.location.PlaceSearchHelper

object ConfigFactory : Function2<Scope, ParametersHolder, PlaceSearchHelper> {
  override operator fun invoke(factory: Scope, params: ParametersHolder): PlaceSearchHelper =
    PlaceSearchHelper(factory.get())
}
