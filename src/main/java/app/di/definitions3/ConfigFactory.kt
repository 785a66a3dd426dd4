package app.di.definitions3

import Xl.Scope
import Ul.a_2
import place.location.PlaceSearchHelper

/**
 * One lookup by inferred parameter type; the parameters argument is ignored.
 */
object ConfigFactory : Function2<Scope, a_2, PlaceSearchHelper> {
  override operator fun invoke(factory: Scope, params: a_2): PlaceSearchHelper =
    PlaceSearchHelper(factory.get())
}
