/*
 * Koin definition that builds a new RouteEntryMap with no constructor arguments.
 */
package app.di9

import app.transit.cache.RouteEntryMap
import org.koin.core.definition.Definition

internal val PreferencesDefinition: Definition<RouteEntryMap> = { RouteEntryMap() }
