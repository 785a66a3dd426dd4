/*
 * Koin definition building PlacesLocalDataSource, whose one argument get() resolves from Koin.
 */
package app.di9

import places.PlacesLocalDataSource
import org.koin.core.definition.Definition

internal val ImageLoaderDefinition: Definition<PlacesLocalDataSource> = {
    PlacesLocalDataSource(get())
}
