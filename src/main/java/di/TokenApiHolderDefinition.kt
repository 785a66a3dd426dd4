/*
 * Builds a TokenApiHolder whose api dependency is resolved by type from the Koin scope; the
 * parameters holder is not read.
 */
package di

import app.meep.login.TokenApiHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TokenApiHolderDefinition: Function2<Scope, ParametersHolder, TokenApiHolder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TokenApiHolder {
        return TokenApiHolder(
            api = scope.get(),
        )
    }
}
