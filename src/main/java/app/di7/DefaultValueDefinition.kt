package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DefaultValueDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): Any {
        // Always returns the same value, so no scope lookup happens.
        return pl.Y_2.b
    }

    companion object {
        val instance: DefaultValueDefinition = DefaultValueDefinition()
    }
}
