/*
 * Maps a network promotion kind and its raw amount fields onto a domain PromotionDiscount. AMOUNT
 * and FIXED_AMOUNT read the price object, while PERCENT and UNKNOWN read the plain numeric amount.
 * Every result is tagged with a promotion type taken from a string.
 */
package app.meep.data.sourcesImpl.remote.models.promotion

import app.meep.data.sourcesImpl.remote.models.fare.NetworkPrice
import app.meep.data.sourcesImpl.remote.models.fare.toPrice
import app.meep.domain.models.promotions.PromotionDiscount
import app.meep.domain.models.promotions.PromotionType

enum class NetworkPromotionType {
    AMOUNT,
    FIXED_AMOUNT,
    PERCENT,
    UNKNOWN
}

private fun getPromotionType(promotionType: String?): PromotionType {
    // Only the exact, case-sensitive "TRANSFER" gives TRANSFER. Null or any other text, including
    // "transfer", gives OTHER.
    return if (promotionType == "TRANSFER") PromotionType.TRANSFER else PromotionType.OTHER
}

internal fun NetworkPromotionType.toPromotionDiscount(
    amount: Double,
    amountPrice: NetworkPrice?,
    promotionType: String?
): PromotionDiscount? {
    return when (this) {
        // Both amount kinds yield null when amountPrice is null or toPrice() returns null, so
        // callers must handle a missing discount.
        NetworkPromotionType.AMOUNT, NetworkPromotionType.FIXED_AMOUNT ->
            amountPrice?.toPrice()?.let {
                PromotionDiscount.Amount(price = it, promotionType = getPromotionType(promotionType))
            }
        NetworkPromotionType.PERCENT -> PromotionDiscount.Percent(quantity = amount, promotionType = getPromotionType(promotionType))
        NetworkPromotionType.UNKNOWN -> PromotionDiscount.Unknown(value = amount, promotionType = getPromotionType(promotionType))
    }
}
