package app.di7

import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DefaultValueDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): Any {
        // Always returns the same value, so no scope lookup happens.
        return Dispatchers.IO
    }

    companion object {
        val instance: DefaultValueDefinition = DefaultValueDefinition()
    }
}
