/*
 * Koin definition building ZoneRepositoryImpl, whose one argument get() resolves from Koin.
 */
package app.di9

import app.zone.prefs.ZoneRepositoryImpl
import org.koin.core.definition.Definition

internal val RepositoryDefinition2: Definition<ZoneRepositoryImpl> = {
    ZoneRepositoryImpl(get())
}
