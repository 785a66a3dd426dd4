/*
 * Koin definition that builds a new router Logger with no constructor arguments.
 */
package app.di9

import router.Logger
import org.koin.core.definition.Definition

internal val LoggerDefinition: Definition<Logger> = { Logger() }
