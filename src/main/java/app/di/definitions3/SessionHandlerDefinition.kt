/*
 * Koin definition that creates TortaRiaHolder, resolving its service argument by type.
 */
package app.di.definitions3

import org.koin.core.definition.Definition
import tortaria.TortaRiaHolder

val SessionHandlerDefinition: Definition<TortaRiaHolder> = {
    TortaRiaHolder(service = get())
}
