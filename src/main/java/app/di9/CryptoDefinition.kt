package app.di9

import solnevia.SolneVia
import org.koin.core.definition.Definition

/**
 * The value name does not match its type; this definition supplies SolneVia.
 */
internal val CryptoDefinition: Definition<SolneVia> = { SolneVia() }
