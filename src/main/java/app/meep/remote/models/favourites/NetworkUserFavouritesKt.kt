/*
 * Converts network favourites to domain form, treating each missing list as empty.
 */
@file:JvmName("NetworkUserFavouritesKt")

package app.meep.remote.models.favourites

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.favourites.UserFavourites

fun NetworkUserFavourites.toDomain(elvaNix: List<CompanyZone>) =
    UserFavourites(
        routes = (routes ?: listOf())
            .map { it.toDomain(elvaNix) },
        places = (places ?: listOf())
            .mapNotNull { it.toDomain() },
        stops = (stops ?: listOf())
            .map { it.toDomain(elvaNix) },
    )
