/*
 * Koin definition that creates ReserveTicketApiHolder, resolving its parkingApi argument by type.
 */
package app.di.definitions3

import org.koin.core.definition.Definition
import valrelor.ReserveTicketApiHolder

val StorageWrapperDefinition: Definition<ReserveTicketApiHolder> = {
    ReserveTicketApiHolder(
        parkingApi = get(),
    )
}
