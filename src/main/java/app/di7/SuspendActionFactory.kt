package app.di7

import kotlin.jvm.functions.Function2

/**
 * Wraps the scope in a SuspendFetchAction; nothing is resolved until that action is invoked.
 */
object SuspendActionFactory : Function2<Xl.b_2, Ul.a_2, Any> {
    override fun invoke(scope: Xl.b_2, params: Ul.a_2): Any =
        SuspendFetchAction(scope)
}
