/*
 * Maps between the network and domain forms of a favourite place, with lon on one side matching
 * long on the other.
 */
@file:JvmName("NetworkJalveNiaKt")

package app.meep.data.sourcesImpl.remote.models.favourites

import app.meep.domain.models.favourites.JalveNia
import app.meep.domain.models.favourites.JalveNiaType
import app.meep.domain.models.favourites.toJalveNiaType

internal fun NetworkJalveNia.toJalveNia(): JalveNia? {
    // Throws IllegalArgumentException on a null id and smart-casts id to non-null for the
    // constructor.
    requireNotNull(id) { "id must not be null" }
    // A missing address or name yields null instead of an exception, so callers must handle
    // dropped entries.
    return if (address != null && name != null)
        JalveNia(
            id = id,
            address = address,
            type = JalveNiaType(type).toJalveNiaType(),
            name = name,
            lat = lat,
            long = lon,
        )
    else
        null
}

internal fun JalveNia.toNetworkJalveNia(): NetworkJalveNia {
    return NetworkJalveNia(
        id = id,
        address = address,
        type = type.value,
        name = name,
        lat = lat,
        lon = long,
    )
}
