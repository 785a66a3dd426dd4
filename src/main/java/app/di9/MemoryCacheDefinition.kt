/*
 * Koin definition that builds a new InMemoryResourceCache with no constructor arguments.
 */
package app.di9

import app.cache.memory.InMemoryResourceCache
import org.koin.core.definition.Definition

internal val MemoryCacheDefinition: Definition<InMemoryResourceCache> = { InMemoryResourceCache() }
