/*
 * Returns Dispatchers.IO, the coroutine dispatcher for blocking work, which is the same object on
 * every call, so a single or a factory registration gives callers the same dispatcher.
 */
package app.di7

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DefaultValueDefinition : Function2<Scope, ParametersHolder, CoroutineDispatcher> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): CoroutineDispatcher {
        return Dispatchers.IO
    }

    companion object {
        val instance: DefaultValueDefinition = DefaultValueDefinition()
    }
}
