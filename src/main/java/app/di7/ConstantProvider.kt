/*
 * Returns whatever ConstantsHolder.constants yields, typed as Any, without consulting the scope or
 * the parameters.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import appconstants.ConstantsHolder

object ConstantProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = ConstantsHolder.constants
}
