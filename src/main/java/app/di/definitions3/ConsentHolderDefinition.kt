/*
 * Builds ConsentHolder without looking anything up; the scope and parameters arguments exist only
 * to match the Koin definition signature.
 */
package app.di.definitions3

import app.holders2.ConsentHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of `app.holders2.ConsentHolder` (AppServicesModule's `ConsentHolderDefinition`).
 */
object ConsentHolderDefinition : (Scope, ParametersHolder) -> ConsentHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ConsentHolder = ConsentHolder()
}
