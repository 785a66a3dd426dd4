/*
 * A screen event that fills all five name fields; toString prints Detail, as FavouritesStopsDetail
 * does, so logs cannot tell them apart.
 */
package app.tracking.events

data object PromotionDetails : TrackerEvents.ScreenEvent(
    name = "promotion_details_init",
    section = "promotion_details_time",
    subsection = "promotion_details_back",
    detail = "promotion_details_back_android",
    extra = "promotion_details_close",
) {
    override fun toString() = "Detail"
}
