/*
 * Koin definition that builds a new CompanyZoneStore with no constructor arguments.
 */
package app.di9

import app.zones.CompanyZoneStore
import org.koin.core.definition.Definition

internal val ConfigDefinition: Definition<CompanyZoneStore> = { CompanyZoneStore() }
