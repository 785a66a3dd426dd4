package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Wraps the scope in a SuspendFetchAction; nothing is resolved until that action is invoked.
 */
object SuspendActionFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any =
        SuspendFetchAction(scope)
}
