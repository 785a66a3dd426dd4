/*
 * Supplies ConstantSet.second, typed as Any, without reading the scope or the parameters.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import constantsets.ConstantSet

object ConstantProviderB : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = ConstantSet.second
}
