/*
 * Koin definition that creates PreferencesHolder, resolving its preferences argument by type.
 */
package app.di.definitions3

import org.koin.core.definition.Definition
import app.session.PreferencesHolder

val ReservationWrapperDefinition: Definition<PreferencesHolder> = {
    PreferencesHolder(
        preferences = get(),
    )
}
