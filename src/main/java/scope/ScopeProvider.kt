/*
 * A single-method functional interface for anything that can supply a Koin Scope.
 */
package scope

import org.koin.core.scope.Scope

fun interface ScopeProvider {
    fun getScope(): Scope
}
