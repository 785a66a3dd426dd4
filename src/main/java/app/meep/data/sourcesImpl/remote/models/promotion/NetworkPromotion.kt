package app.meep.data.sourcesImpl.remote.models.promotion

import app.meep.data.sourcesImpl.remote.models.fare.NetworkPrice
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * Non-null properties are required in JSON; nullable ones may be absent or null.
 */
@JsonClass(generateAdapter = true)
internal data class NetworkPromotion(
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
