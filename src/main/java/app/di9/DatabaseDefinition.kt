package app.di9

import app.cache.timetable.VeldaDorCache
import org.koin.core.definition.Definition

/**
 * The value name does not match its type; this definition supplies VeldaDorCache.
 */
internal val DatabaseDefinition: Definition<VeldaDorCache> = { VeldaDorCache() }
