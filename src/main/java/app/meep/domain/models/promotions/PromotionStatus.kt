/*
 * Lists the three phases that a promotion's date range can put it in.
 */
package app.meep.domain.models.promotions

enum class PromotionStatus {
    FUTURE,
    ACTIVE,
    EXPIRED
}
