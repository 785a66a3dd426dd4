/*
 * Koin definition that creates ClientHolder from a single dependency resolved by type.
 */
package app.di.definitions3

import app.holder2.ClientHolder
import org.koin.core.definition.Definition

val PriceCacheDefinition: Definition<ClientHolder> = {
    ClientHolder(get())
}
