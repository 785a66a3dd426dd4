/*
 * Koin definition that builds a new RouteStore with no constructor arguments.
 */
package app.di9

import app.transit.cache.RouteStore
import org.koin.core.definition.Definition

internal val ThemeDefinition: Definition<RouteStore> = { RouteStore() }
