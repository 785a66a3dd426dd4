/*
 * Defines the navigation routes for the zone card screens as a sealed hierarchy of singleton
 * objects, each holding its route pattern. Three of the routes carry a product id as a path
 * segment. The caller builds the concrete route with createRoute, and the destination reads the id
 * back from its back stack entry with getProductId. Each arguments list declares that segment as a
 * string, so the navigation library can extract it.
 */
package app.common.mycard.ui.detail.zoneCard.screen

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.meep.domain.models.paymentmethod.ZoneCardProductId

sealed class ZoneCardScreen(
    val route: String,
) {
    companion object {
        private const val PARAM_PRODUCT_ID = "productId"

        /**
         * Works on a nullable entry, so a null entry, missing arguments or a missing key all end
         * in IllegalStateException from error() instead of returning null.
         */
        fun NavBackStackEntry?.getProductId(): ZoneCardProductId {
            val id = this?.arguments?.getString(PARAM_PRODUCT_ID)
                ?: error("Parameter $PARAM_PRODUCT_ID not found")
            return ZoneCardProductId(id)
        }
    }

    object Overview : ZoneCardScreen(
        route = "zoneCardOverview",
    )

    object OfferDetail : ZoneCardScreen(
        route = "offerDetail/{$PARAM_PRODUCT_ID}",
    ) {
        val arguments: List<NamedNavArgument> = listOf(
            navArgument(PARAM_PRODUCT_ID) {
                type = NavType.StringType
            }
        )

        fun createRoute(offerId: ZoneCardProductId): String {
            // Substitutes the raw id value into the pattern, so an id of "42" yields
            // "offerDetail/42"; the id is inserted as it is, without any encoding.
            return route.replace("{$PARAM_PRODUCT_ID}", offerId.value)
        }
    }

    object OfferPayment : ZoneCardScreen(
        route = "offerPayment/{$PARAM_PRODUCT_ID}",
    ) {
        val arguments: List<NamedNavArgument> = listOf(
            navArgument(PARAM_PRODUCT_ID) {
                type = NavType.StringType
            }
        )

        fun createRoute(offerId: ZoneCardProductId): String {
            // Same substitution as OfferDetail, but on the payment route pattern, so an id of "42"
            // yields "offerPayment/42".
            return route.replace("{$PARAM_PRODUCT_ID}", offerId.value)
        }
    }

    object AddOnDetail : ZoneCardScreen(
        route = "addOnDetail/{$PARAM_PRODUCT_ID}",
    ) {
        val arguments: List<NamedNavArgument> = listOf(
            navArgument(PARAM_PRODUCT_ID) {
                type = NavType.StringType
            }
        )

        fun createRoute(addOnId: ZoneCardProductId): String {
            return route.replace("{$PARAM_PRODUCT_ID}", addOnId.value)
        }
    }
}
