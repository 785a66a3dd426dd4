/*
 * Creates a ZoneEventEmitter running on the coroutine dispatcher bound under the "io" qualifier. A
 * dispatcher bound without that exact qualifier string is not found, and resolution fails.
 */
package app.di7

import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.qualifier.StringQualifier
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import zones.ZoneEventEmitter

class IoDispatcherDefinition : Function2<Scope, ParametersHolder, ZoneEventEmitter> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): ZoneEventEmitter {
        return ZoneEventEmitter(scope.get<CoroutineDispatcher>(StringQualifier("io")))
    }

    companion object {
        val instance: IoDispatcherDefinition = IoDispatcherDefinition()
    }
}
