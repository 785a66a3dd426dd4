/*
 * Supplies a 20.0 percent discount whose default OTHER type passes isValid.
 */
@file:JvmName("PromotionDiscountKt")

package app.meep.domain.models.promotions

val fakePromotionDiscountPercent = PromotionDiscount.Percent(quantity = 20.0)
