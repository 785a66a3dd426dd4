/*
 * Koin definition that creates RepositoryHolder, resolving its repository argument by type.
 */
package app.di.definitions3

import survey.RepositoryHolder
import org.koin.core.definition.Definition

val SecondaryProviderDefinition: Definition<RepositoryHolder> = {
    RepositoryHolder(
        repository = get(),
    )
}
