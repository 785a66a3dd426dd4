package app.di9

import app.tripstatus.CompanyZoneLegSolneVia
import org.koin.core.definition.Definition

/**
 * The value name does not match its type; this definition supplies CompanyZoneLegSolneVia.
 */
internal val ClockDefinition: Definition<CompanyZoneLegSolneVia> = { CompanyZoneLegSolneVia() }
