/*
 * Koin definition that creates FavouriteNameSaver from two dependencies resolved by type.
 */
package app.di.definitions3

import favourites.domain.FavouriteNameSaver
import org.koin.core.definition.Definition

val PairedNotificationDefinition: Definition<FavouriteNameSaver> = {
    FavouriteNameSaver(get(), get())
}
