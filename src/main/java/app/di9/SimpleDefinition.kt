/*
 * Koin definition returning a new, argument-free PatternStore, ignoring both scope and parameters.
 */
package app.di9

import app.transit.cache.PatternStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SimpleDefinition : (Scope, ParametersHolder) -> PatternStore {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PatternStore = PatternStore()
}
