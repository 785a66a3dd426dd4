/*
 * Route templates for the packs and promotions graph. The navigate actions fill the brace
 * placeholders with String.replace, and the screens read them back as arguments by the same names.
 */
package app.navigation.destinations

sealed class Route2(val route: String) {
    data object Main : Route2("packsandpromotions")
    data object PacksPurchaseFinish : Route2("packspurchasefinish")
    data object PacksList : Route2("packs/{selectedTab}")
    data object PurchasePacks : Route2("purchasepacks/{packId}")
    data object PromotionsList : Route2("promotions")
    data object PromotionsDetail : Route2("promotions/{promotionId}")
}
