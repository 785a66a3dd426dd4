/*
 * Koin definition that builds a new StopResourceCache with no constructor arguments.
 */
package app.di9

import app.stops.StopResourceCache
import org.koin.core.definition.Definition

internal val ParserDefinition: Definition<StopResourceCache> = { StopResourceCache() }
