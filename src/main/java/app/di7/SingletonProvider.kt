/*
 * Returns the CurrentActivityTracker object itself, the same instance on every call; scope and
 * parameters go unused.
 */
package app.di7

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.activity.tracker.CurrentActivityTracker

object SingletonProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = CurrentActivityTracker
}
