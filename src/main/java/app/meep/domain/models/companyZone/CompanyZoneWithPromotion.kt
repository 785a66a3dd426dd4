/*
 * Pairs a company zone with a promotion, which may be null.
 */
package app.meep.domain.models.companyZone

import app.meep.domain.models.promotions.Promotion

data class CompanyZoneWithPromotion(
    val companyZone: CompanyZone,
    val promotion: Promotion?
)
