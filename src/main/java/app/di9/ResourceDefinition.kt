/*
 * Koin definition that builds a new FavouritesRepository with no constructor arguments.
 */
package app.di9

import app.favourites.impl.FavouritesRepository
import org.koin.core.definition.Definition

internal val ResourceDefinition: Definition<FavouritesRepository> = { FavouritesRepository() }
