/*
 * Creates a ResourceHolder from one unqualified scope lookup typed by the holder's single
 * constructor parameter.
 */
package app.di.definitions3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.meep.wrapper.ResourceHolder

object PushFactory : Function2<Scope, ParametersHolder, ResourceHolder> {
  override operator fun invoke(factory: Scope, params: ParametersHolder): ResourceHolder =
    ResourceHolder(factory.get())
}
