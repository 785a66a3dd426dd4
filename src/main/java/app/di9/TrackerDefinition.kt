/*
 * Koin definition building AppStatsRepository, whose one argument get() resolves from Koin.
 */
package app.di9

import appstats.AppStatsRepository
import org.koin.core.definition.Definition

internal val TrackerDefinition: Definition<AppStatsRepository> = {
    AppStatsRepository(get())
}
