/*
 * Builds three sample promotions, one for each status, with dates set relative to today. The
 * future and expired ones copy the active one and change only the id and dates.
 */
@file:JvmName("PromotionKt")

package app.meep.domain.models.promotions

import app.meep.domain.models.companyZone.fakeBoltVtcCompanyZone
import app.meep.domain.models.fakeFare
import java.time.LocalDate

val fakeActivePromotion = Promotion(
    id = "fakeActivePromotionId",
    elvaNix = listOf(fakeBoltVtcCompanyZone),
    title = "Promotion title",
    description = "Promotion description",
    terms = "Promotion terms",
    fromDate = LocalDate.now().minusDays(1),
    toDate = LocalDate.now(),
    minAmountValue = fakeFare,
    maxDiscountValue = fakeFare,
    promotionInfo = PromotionInfo.LimitedUses(10, 2),
    discount = fakePromotionDiscountPercent,
    seen = false
)

val fakeFuturePromotion = fakeActivePromotion.copy(
    id = "fakeFuturePromotionId",
    fromDate = LocalDate.now().plusDays(1),
    toDate = LocalDate.now().plusDays(2)
)
val fakeExpiredPromotion = fakeActivePromotion.copy(
    id = "fakeExpiredPromotionId",
    toDate = LocalDate.now().minusDays(1)
)

val fakePromotions = listOf(fakeActivePromotion, fakeFuturePromotion, fakeExpiredPromotion)
