package app.di.definitions3

import Xl.Scope
import Ul.a_2
import app.meep.wrapper.ResourceHolder

/**
 * One lookup by inferred parameter type; the parameters argument is ignored.
 */
object PushFactory : Function2<Scope, a_2, ResourceHolder> {
  override operator fun invoke(factory: Scope, params: a_2): ResourceHolder =
    ResourceHolder(factory.get())
}
