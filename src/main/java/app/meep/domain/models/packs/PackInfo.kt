/*
 * Value record for one pack; isExpired is stored as given, not computed from expirationDate here.
 */
package app.meep.domain.models.packs

import java.time.LocalDate

data class PackInfo(
    val id: String,
    val internalProductId: String,
    val name: String,
    val description: String,
    val extraDescription: String?,
    val lastStock: Boolean,
    val amount: Int,
    val expirationDate: LocalDate,
    val isExpired: Boolean,
    val quantity: Int,
)
