/*
 * Marks a discount as a transfer, which isValid rejects, or as any other kind.
 */
package app.meep.domain.models.promotions

enum class PromotionType {
    TRANSFER,
    OTHER
}
