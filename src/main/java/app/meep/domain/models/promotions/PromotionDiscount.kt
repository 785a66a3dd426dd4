/*
 * Models a promotion's discount as a fixed price, a percentage or an unrecognised value. Each one
 * carries a type that defaults to OTHER.
 */
package app.meep.domain.models.promotions

import app.meep.domain.models.Price
import java.io.Serializable

sealed class PromotionDiscount(
    private val promotionType: PromotionType
) : Serializable {
    class Amount(
        val price: Price,
        promotionType: PromotionType = PromotionType.OTHER
    ) : PromotionDiscount(promotionType)

    class Percent(
        val quantity: Double,
        promotionType: PromotionType = PromotionType.OTHER
    ) : PromotionDiscount(promotionType)

    class Unknown(
        val value: Double,
        promotionType: PromotionType = PromotionType.OTHER
    ) : PromotionDiscount(promotionType)

    /**
     * Only the TRANSFER type fails; the subtype and its amount play no part.
     */
    fun isValid(): Boolean {
        return promotionType != PromotionType.TRANSFER
    }
}
