/*
 * An analytics event carrying one promotion id, passed to EventParameters.create with
 * promotion_id.
 */
package app.tracking.events

data class PromotionDetail(
    val promotionId: String,
) : TrackerEvents.AnalyticsEvent(
    name = "promotions_selection",
    EventParameters.create(promotionId, "promotionId", "promotion_id", promotionId),
)
