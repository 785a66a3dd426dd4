/*
 * Declares named navigation arguments, each pairing a key string with the androidx NavType that
 * decides how its value is parsed and stored. The companion gathers predefined arguments of three
 * types: strings, booleans and one integer. Since NavArg is a data class, instances with the same
 * key and type are equal, which matters when they serve as map keys.
 */
package app.meep.deeplink

import androidx.navigation.NavType

/**
 * key is the argument name used in a route or bundle; navType fixes the Kotlin type a caller must
 * supply and read back under that key.
 */
data class NavArg(
    val key: String,
    val navType: NavType<*>
) {

    companion object {
        val cardExpiration = NavArg(key = "cardExpiration", navType = NavType.StringType)
        val cardId = NavArg(key = "cardId", navType = NavType.StringType)
        val cardNumber = NavArg(key = "cardNumber", navType = NavType.StringType)
        val cardTypeName = NavArg(key = "cardTypeName", navType = NavType.StringType)
        val companyZoneId = NavArg(key = "companyZoneId", navType = NavType.StringType)
        val companyZoneLegReserveToken = NavArg(key = "companyZoneLegReserveToken", navType = NavType.StringType)
        val companyZoneName = NavArg(key = "companyZoneName", navType = NavType.StringType)
        val sourceScreenName = NavArg(key = "sourceScreenName", navType = NavType.StringType)
        val contactNavigationStartDestination = NavArg(key = "contactNavigationStartDestination", navType = NavType.StringType)
        val selectedTab = NavArg(key = "selectedTab", navType = NavType.StringType)
        val startDestination = NavArg(key = "startDestination", navType = NavType.StringType)
        val fromDoorToGateOption = NavArg(key = "fromDoorToGateOption", navType = NavType.BoolType)
        val fromFinishedVTC = NavArg(key = "fromFinishedVTC", navType = NavType.BoolType)
        /**
         * Uses StringType, so this flag travels and is read as a String, not a Boolean.
         */
        val isFromTripsScreen = NavArg(key = "isFromTripsScreen", navType = NavType.StringType)
        val isNewRenrinex = NavArg(key = "isNewRenrinex", navType = NavType.BoolType)
        val isOnlyPromotions = NavArg(key = "isOnlyPromotions", navType = NavType.BoolType)
        val itineraryId = NavArg(key = "itineraryId", navType = NavType.StringType)
        val notificationId = NavArg(key = "notificationId", navType = NavType.StringType)
        val paymentMethodToken = NavArg(key = "paymentMethodToken", navType = NavType.StringType)
        val talvoriaCardDestination = NavArg(key = "talvoriaCardDestination", navType = NavType.StringType)
        val promotionDetailId = NavArg(key = "promotionDetailId", navType = NavType.StringType)
        /**
         * The only IntType argument here; its value must be an Int.
         */
        val qrCodeLength = NavArg(key = "qrCodeLength", navType = NavType.IntType)
        val reserveToken = NavArg(key = "reserveToken", navType = NavType.StringType)
        /**
         * Has the same key and type as selectedTab, so the two are equal. In a Map<NavArg, Any?>
         * such as NavCommandWithArgs.optionalArgs, putting both keeps only the later value.
         */
        val selectedTabSecond = NavArg(key = "selectedTab", navType = NavType.StringType)
        val showSubscriptions = NavArg(key = "showSubscriptions", navType = NavType.BoolType)
        val shouldNavigateToTransactionsHistory = NavArg(key = "shouldNavigateToTransactionsHistory", navType = NavType.BoolType)
        val nextRoute = NavArg(key = "nextRoute", navType = NavType.StringType)
        val topUpMethodName = NavArg(key = "topUpMethodName", navType = NavType.StringType)
        val valorationToken = NavArg(key = "valorationToken", navType = NavType.StringType)
        val wasSignInCompleted = NavArg(key = "wasSignInCompleted", navType = NavType.BoolType)
        val zonePaymentMethodToken = NavArg(key = "zonePaymentMethodToken", navType = NavType.StringType)
        val zonePaymentMethodType = NavArg(key = "zonePaymentMethodType", navType = NavType.StringType)
    }
}
