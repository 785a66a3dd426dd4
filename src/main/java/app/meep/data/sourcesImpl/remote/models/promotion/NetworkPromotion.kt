/*
 * Models a promotion as it arrives in JSON and turns it into the domain Promotion. Zone ids are
 * resolved against a zone list the caller supplies, and the seen flag comes from a set of ids. The
 * Moshi adapter fills the class first, and toPromotion is called afterwards with the caller's
 * zones and seen ids.
 */
package app.meep.data.sourcesImpl.remote.models.promotion

import app.meep.data.sourcesImpl.remote.models.fare.NetworkPrice
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.promotions.Promotion
import app.meep.domain.models.promotions.PromotionInfo
import app.meep.domain.models.toFare

@JsonClass(generateAdapter = true)
data class NetworkPromotion(
    val amount: Double,
    val amountPrice: NetworkPrice?,
    val currency: String,
    val elvaNixWithPromotion: List<String>?,
    val endRedemptionDate: LocalDate,
    val id: String,
    val maxDiscountValue: Double,
    val minAmountValue: Double?,
    val startRedemptionDate: LocalDate,
    val terms: String?,
    val type: NetworkPromotionType,
    val userUses: Int,
    val title: String,
    val description: String?,
    val promotionUses: Int,
    val promotionType: String?,
)

/**
 * Zones are kept in the order of allElvaNix, and ids with no matching zone are dropped; a
 * null id list gives no zones.
 */
internal fun NetworkPromotion.toPromotion(allElvaNix: List<CompanyZone>, seenPromotions: Set<String>): Promotion {
    /**
     * A null description or terms becomes an empty string, and a null minimum amount becomes 0.0.
     * Both amount limits are priced in the promotion's currency, and the discount is built from
     * type together with amount, amountPrice and promotionType.
     */
    return Promotion(
        id = id,
        elvaNix = elvaNixWithPromotion
            ?.let { companyZoneIds ->
                allElvaNix.filter { companyZone -> companyZoneIds.contains(companyZone.id.value) }
            } ?: emptyList(),
        title = title,
        description = description ?: "",
        terms = terms ?: "",
        fromDate = startRedemptionDate,
        toDate = endRedemptionDate,
        minAmountValue = (minAmountValue ?: 0.0).toFare(currency),
        maxDiscountValue = maxDiscountValue.toFare(currency),
        promotionInfo = when (promotionUses) {
            // Only 0 means unlimited. Any other count gives LimitedUses: promotionUses 3 with
            // userUses 1 gives LimitedUses(maxUsages = 3, timesUsed = 1).
            0 -> PromotionInfo.InfiniteUses
            else -> PromotionInfo.LimitedUses(maxUsages = promotionUses, timesUsed = userUses)
        },
        discount = type.toPromotionDiscount(amount = amount, amountPrice = amountPrice, promotionType = promotionType),
        seen = seenPromotions.contains(id)
    )
}
