/*
 * Koin definition that creates DelayedSync from two dependencies resolved by type.
 */
package app.di.definitions3

import org.koin.core.definition.Definition
import app.zone.sync.DelayedSync

val CompositeRepositoryDefinition: Definition<DelayedSync> = {
    DelayedSync(get(), get())
}
