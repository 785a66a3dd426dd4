/*
 * Declares the navigation routes of the card detail flow, plus helpers to build and read them.
 * Three product destinations put a productId placeholder in their route and declare it as a string
 * argument; createRoute fills that placeholder with a product id and getProductId reads it back
 * from a back stack entry. The other destinations are fixed routes with no arguments.
 */
package app.meep.mycard.ui.compose.detail

import app.meep.domain.models.paymentmethod.ZoneCardProductId
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument

sealed class CardDetailDestination(val route: String) {

    data object Overview : CardDetailDestination("zoneCardOverview") {
        const val NAV_ARG_TOP_UP_COMPLETED = "topUpCompleted"
    }

    data object TopUp : CardDetailDestination("topUp")

    data object TransactionsHistoryScreen : CardDetailDestination("transactionsHistoryScreen")

    data object OfferDetail : CardDetailDestination("offerDetail/{$PARAM_PRODUCT_ID}") {
        val arguments: List<NamedNavArgument> = listOf(
            navArgument(PARAM_PRODUCT_ID) { type = NavType.StringType }
        )
        /**
         * Swaps the placeholder for the raw id, not encoded, e.g. "abc" gives "offerDetail/abc".
         */
        fun createRoute(offerId: ZoneCardProductId) = route.replace(
            oldValue = "{$PARAM_PRODUCT_ID}", // "{ $PARAM_PRODUCT_ID }" won't work.
            newValue = offerId.value
        )
    }

    data object OfferPayment : CardDetailDestination("offerPayment/{$PARAM_PRODUCT_ID}") {
        val arguments: List<NamedNavArgument> = listOf(
            navArgument(PARAM_PRODUCT_ID) { type = NavType.StringType }
        )
        fun createRoute(offerId: ZoneCardProductId) = route.replace(
            oldValue = "{$PARAM_PRODUCT_ID}", // "{ $PARAM_PRODUCT_ID }" won't work.
            newValue = offerId.value
        )
    }

    data object AddOnDetail : CardDetailDestination("addOnDetail/{$PARAM_PRODUCT_ID}") {
        val arguments: List<NamedNavArgument> = listOf(
            navArgument(PARAM_PRODUCT_ID) { type = NavType.StringType }
        )
        fun createRoute(addOnId: ZoneCardProductId) = route.replace(
            oldValue = "{$PARAM_PRODUCT_ID}", // "{ $PARAM_PRODUCT_ID }" won't work.
            newValue = addOnId.value
        )
    }

    companion object {

        /**
         * Shared by the three product routes, so one getProductId serves them all.
         */
        private const val PARAM_PRODUCT_ID = "productId"

        /**
         * A null entry, null arguments or a missing key all end in IllegalStateException from
         * error().
         */
        fun NavBackStackEntry?.getProductId(): ZoneCardProductId {
            return this?.arguments?.getString(PARAM_PRODUCT_ID)?.let(::ZoneCardProductId)
                ?: error("Parameter $PARAM_PRODUCT_ID not found")
        }
    }
}
