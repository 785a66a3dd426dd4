/*
 * Opens a promotion's detail page, putting the promotion id into the route as is, without
 * encoding: id 42 turns "promotions/{promotionId}" into "promotions/42".
 */
package app.navigation.destinations

import androidx.navigation.NavHostController
import app.meep.domain.models.promotions.Promotion

internal class NavigateToPromotionDetailAction(
    private val navigator: NavHostController,
) : (Promotion) -> Unit {
    override fun invoke(promotion: Promotion) {
        navigator.navigate(
            Route2.PromotionsDetail.route.replace("{promotionId}", promotion.id)
        )
    }
}
