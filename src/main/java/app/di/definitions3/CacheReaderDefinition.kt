/*
 * Supplies a CacheReader from its empty constructor, so resolving it depends on no other binding
 * in the scope.
 */
package app.di.definitions3

import cache.CacheReader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of `cache.CacheReader` (AppServicesModule's `CacheReaderDefinition`).
 */
object CacheReaderDefinition : (Scope, ParametersHolder) -> CacheReader {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CacheReader = CacheReader()
}
