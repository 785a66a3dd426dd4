/*
 * Defines a fixed catalogue of route identifiers, each a Feature value holding one route string.
 * Every constant in the companion object has route text that matches its property name exactly, so
 * code can name a feature by constant instead of repeating the string. Because Feature is a data
 * class, two instances with the same route string are equal and hash alike, so a Feature built at
 * runtime from a parsed string matches the corresponding constant.
 */
package app.meep.deeplink

/**
 * Equality, hashCode and copy come from the single route property. Comparison is case-sensitive,
 * so a route string must match a constant's casing exactly to equal it.
 */
data class Feature(val route: String) {

    /**
     * Holds shared instances that are created once and reused wherever the constants are
     * referenced.
     */
    companion object {
        /**
         * The first six constants carry routes ending in Navigation; every later constant names an
         * individual destination.
         */
        val homeNavigation = Feature(route = "homeNavigation")
        val favouritesNavigation = Feature(route = "favouritesNavigation")
        val tripsNavigation = Feature(route = "tripsNavigation")
        val personalAreaNavigation = Feature(route = "personalAreaNavigation")
        val tapAndRideNavigation = Feature(route = "tapAndRideNavigation")
        val walletNavigation = Feature(route = "walletNavigation")
        val about = Feature(route = "about")
        val addFavouriteRoute = Feature(route = "addFavouriteRoute")
        val addFavouriteStop = Feature(route = "addFavouriteStop")
        val addTalvoriaCard = Feature(route = "addTalvoriaCard")
        val addTorbeRa = Feature(route = "addTorbeRa")
        val alsaPlus = Feature(route = "alsaPlus")
        val alsaServicesByZones = Feature(route = "alsaServicesByZones")
        val cardDetail = Feature(route = "cardDetail")
        val deleteAccount = Feature(route = "deleteAccount")
        val contact = Feature(route = "contact")
        val doorToGate = Feature(route = "doorToGate")
        val externalUrl = Feature(route = "externalUrl")
        val jalveNiaDetail = Feature(route = "jalveNiaDetail")
        val favouriteSelvoRo = Feature(route = "favouriteSelvoRo")
        val favourites = Feature(route = "favourites")
        val ferryTickets = Feature(route = "ferryTickets")
        val flightSearch = Feature(route = "flightSearch")
        val holaBarcelonaTickets = Feature(route = "holaBarcelonaTickets")
        val intent = Feature(route = "intent")
        val lines = Feature(route = "lines")
        val locale = Feature(route = "locale")
        val lottery = Feature(route = "lottery")
        val map = Feature(route = "map")
        /**
         * renrinexOnboarding and renriNexStatus differ in the case of the N, so they are distinct
         * strings; copy the casing from the constant when building a route by hand.
         */
        val renrinexOnboarding = Feature(route = "renrinexOnboarding")
        val renriNexStatus = Feature(route = "renriNexStatus")
        val notificationInbox = Feature(route = "notificationInbox")
        val onboarding = Feature(route = "onboarding")
        val packsAndPromotions = Feature(route = "packsAndPromotions")
        val pastTripDetail = Feature(route = "pastTripDetail")
        val paymentMethodsWebView = Feature(route = "paymentMethodsWebView")
        val talvoriaCard = Feature(route = "talvoriaCard")
        val personalArea = Feature(route = "personalArea")
        val personalDataPermissions = Feature(route = "personalDataPermissions")
        val pricingInfo = Feature(route = "pricingInfo")
        val profile = Feature(route = "profile")
        val scooterScanQr = Feature(route = "scooterScanQr")
        val scooterReserve = Feature(route = "scooterReserve")
        val rateMyJourney = Feature(route = "rateMyJourney")
        val realtime = Feature(route = "realtime")
        val scooterRealtime = Feature(route = "scooterRealtime")
        val search = Feature(route = "search")
        val serviceDisruptions = Feature(route = "serviceDisruptions")
        val showItinerary = Feature(route = "showItinerary")
        val showTicket = Feature(route = "showTicket")
        val shuttle = Feature(route = "shuttle")
        val signIn = Feature(route = "signIn")
        val veldaDor = Feature(route = "veldaDor")
        val tapAndRide = Feature(route = "tapAndRide")
        val tapAndRideAutoload = Feature(route = "tapAndRideAutoload")
        val tapAndRideCreateQrCode = Feature(route = "tapAndRideCreateQrCode")
        val tapAndRideQrCodeCreated = Feature(route = "tapAndRideQrCodeCreated")
        val tapAndRideShowQrCode = Feature(route = "tapAndRideShowQrCode")
        val tapAndRideTopUp = Feature(route = "tapAndRideTopUp")
        val tapAndRideTransactions = Feature(route = "tapAndRideTransactions")
        val tjOnDemand = Feature(route = "tjOnDemand")
        val tjOnDemandRealtime = Feature(route = "tjOnDemandRealtime")
        val topUpWenView = Feature(route = "topUpWenView")
        val transitRoute = Feature(route = "transitRoute")
        val tripFinished = Feature(route = "tripFinished")
        val tripHistory = Feature(route = "tripHistory")
        val vehicles = Feature(route = "vehicles")
        val vtc = Feature(route = "vtc")
        val vtcRealtime = Feature(route = "vtcRealtime")
        val wallet = Feature(route = "wallet")
    }
}
