package app.tracking.events

/**
 * Only screen event here that sets all five names, including backAndroidName.
 */
data object PromotionDetails : ScreenEvent(
    name = "promotion_details_init",
    timeName = "promotion_details_time",
    backName = "promotion_details_back",
    backAndroidName = "promotion_details_back_android",
    closeName = "promotion_details_close",
) {
    /**
     * Prints Detail, the same text as FavouritesStopsDetail.
     */
    override fun toString() = "Detail"
}
