/*
 * Koin definition that builds a new FerryTicketSourceStub with no constructor arguments.
 */
package app.di9

import stub.FerryTicketSourceStub
import org.koin.core.definition.Definition

internal val EventBusDefinition: Definition<FerryTicketSourceStub> = { FerryTicketSourceStub() }
