/*
 * Koin definition that builds a new EventFlowRepository with no constructor arguments.
 */
package app.di9

import events.EventFlowRepository
import org.koin.core.definition.Definition

internal val SessionStoreDefinition: Definition<EventFlowRepository> = { EventFlowRepository() }
