/*
 * Holds one promotion's data and works out its phase from the device's current date. isValid
 * combines that phase with the discount's own type check, so a promotion with a null discount is
 * never valid.
 */
package app.meep.domain.models.promotions

import app.meep.domain.models.Fare
import app.meep.domain.models.companyZone.CompanyZone
import java.time.LocalDate

data class Promotion(
    val id: String,
    val elvaNix: List<CompanyZone>,
    val title: String,
    val description: String,
    val terms: String,

    val fromDate: LocalDate,
    val toDate: LocalDate,

    val minAmountValue: Fare,
    val maxDiscountValue: Fare,

    val promotionInfo: PromotionInfo,

    val discount: PromotionDiscount?,

    val seen: Boolean
) {

    val status: PromotionStatus
        get() {
            return when {
                // Both bounds are inclusive: with fromDate yesterday and toDate today, neither
                // branch matches, so the result is ACTIVE.
                LocalDate.now().isAfter(toDate) -> PromotionStatus.EXPIRED
                LocalDate.now().isBefore(fromDate) -> PromotionStatus.FUTURE
                else -> PromotionStatus.ACTIVE
            }
        }

    // Active today and carrying a discount that is not a transfer.
    val isValid: Boolean
        get() = status == PromotionStatus.ACTIVE && (discount?.isValid() ?: false)
}
