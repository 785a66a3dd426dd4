/*
 * Turns a network pack into a domain PackInfo, filling missing text with empty strings, lastStock
 * with false and amount with 0.
 */
package app.meep.data.sourcesImpl.remote.models.packs

import app.meep.domain.models.packs.PackInfo
import java.time.LocalDate

/**
 * isExpired compares today's date with the expiry day, so a pack counts as expired only from the
 * day after it.
 */
fun NetworkPacksInfo.toPacksInfo(): PackInfo = PackInfo(
    id = this.id,
    internalProductId = this.internalProductId ?: "",
    name = this.name ?: "",
    description = this.description ?: "",
    extraDescription = this.extraDescription,
    lastStock = this.lastStock ?: false,
    amount = this.amount ?: 0,
    expirationDate = this.expirationDate.toLocalDate(),
    isExpired = LocalDate.now().isAfter(this.expirationDate.toLocalDate()),
    quantity = this.quantity
)
