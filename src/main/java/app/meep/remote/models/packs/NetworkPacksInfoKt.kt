/*
 * Maps a network pack to the domain PackInfo, defaulting null strings to empty, lastStock to false
 * and amount to 0, and computing expiry against today's date.
 */
package app.meep.remote.models.packs

import app.meep.domain.models.packs.PackInfo

import java.time.LocalDate

fun NetworkPacksInfo.toPacksInfo() = PackInfo(
    id,
    internalProductId.orEmpty(),
    name.orEmpty(),
    description.orEmpty(),
    extraDescription,
    lastStock ?: false,
    amount ?: 0,
    expirationDate.toLocalDate(),
    // Expired once today is past the expiration date
    LocalDate.now().isAfter(expirationDate.toLocalDate()),
    quantity
)
