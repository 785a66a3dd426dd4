/*
 * Holds one promotion: discount amounts and limits, a redemption date range, usage counts and
 * texts. Only amountPrice, terms, description and promotionType may be null.
 */
package app.meep.remote.models.promotion

import com.squareup.moshi.JsonClass

import app.meep.remote.models.NetworkPrice

import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class NetworkPromotion(
    val amount: Double,
    val amountPrice: NetworkPrice?,
    val currency: String,
    val companyZoneId: String,
    val endRedemptionDate: LocalDate,
    val id: String,
    val maxDiscountValue: Double,
    val minAmountValue: Double,
    val startRedemptionDate: LocalDate,
    val terms: String?,
    val type: NetworkPromotionType,
    val userUses: Int,
    val title: String,
    val description: String?,
    val promotionUses: Int,
    val promotionType: String?,
)
