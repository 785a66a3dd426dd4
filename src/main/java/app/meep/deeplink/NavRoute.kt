/*
 * Describes each navigation destination as a NavRoute instance and turns it into Navigation route
 * patterns and concrete routes. The prefix, feature segment and argument lists are fixed when the
 * instance is built. Each subclass takes its prefix from one Feature route, except PlainRoute and
 * SimpleRoute, which use an empty prefix. Each subclass keeps its destinations as instances in its
 * companion object. The pattern in uri, the NamedNavArgument lists and the string from buildRoute
 * all use the same layout and the separators in NavRouteSeparator. A route built with args in
 * navArgs order therefore matches the uri of the same instance.
 */
package app.meep.deeplink

import android.net.Uri
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.theme.AnimationSpecs

/**
 * Typed representation of the app navigation graph routes.
 *
 * Each route has:
 * - A [route] string, the prefix of the final route.
 * - A [feature], whose route follows [route] in the final route.
 * - Lists of [navArgs] and [optionalNavArgs] describing its expected arguments.
 * - A [isDeepLinkEnabled] flag.
 * - The [enterTransition] and [exitTransition] of its screen.
 *
 * The [uri] property builds the full parameterised route string.
 */
sealed class NavRoute(
    open val feature: Feature,
    open val route: String,
    open val navArgs: List<NavArg>,
    open val optionalNavArgs: List<NavArg>,
    open val isDeepLinkEnabled: Boolean,
    open val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = AnimationSpecs.fadeSpec,
    open val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = AnimationSpecs.sizeSpec
) {

    /**
     * Turns each required key into a {key} placeholder, which Navigation fills from the matching
     * path segment, so the order of navArgs becomes the order of the path.
     */
    private val requiredNavArgsSection = navArgs.map { "{${it.key}}" }
    /**
     * Each optional key becomes a key={key} query pair, so a concrete route can leave that pair
     * out.
     */
    private val optionalNavArgsSection = optionalNavArgs.map { "${it.key}={${it.key}}" }

    /**
     * Blank parts are dropped before joining, so the empty prefix of PlainRoute and SimpleRoute
     * leaves no leading slash. Example: prefix "a", feature route "b" and required keys x and y
     * give "a/b/{x}/{y}".
     */
    private val routeSection = listOf(route, feature.route).plus(requiredNavArgsSection)
        .filter { it.isNotBlank() }.joinToString(separator = NavRouteSeparator.ROUTE)
    /**
     * An empty optional list joins to an empty string, which uri then drops, so no "?" is added.
     * With optional keys z and w this part is "z={z}&w={w}", and the earlier example's uri becomes
     * "a/b/{x}/{y}?z={z}&w={w}".
     */
    private val optionalNavArgsPart = optionalNavArgsSection.filter { it.isNotBlank() }
        .joinToString(separator = NavRouteSeparator.OPTIONAL_ARGS)

    /** [route], [Feature.route] and required argument placeholders, followed by the optional arguments as a query. */
    val uri = listOf(routeSection, optionalNavArgsPart).filter { it.isNotBlank() }
        .joinToString(separator = NavRouteSeparator.QUERY)

    /** Required navigation arguments with their types. */
    val navArguments: List<NamedNavArgument> = navArgs.map { arg ->
        navArgument(name = arg.key) { type = arg.navType }
    }

    /** Optional navigation arguments; booleans default to false, ints to 0, other types are nullable. */
    val optionalNavArguments: List<NamedNavArgument> =
        optionalNavArgs.map { navArg ->
            navArgument(name = navArg.key) {
                // The type is compared with the NavType singletons for boolean and int. These two
                // get a non-null default, so a route without the pair still gives false or 0.
                val navType = navArg.navType
                type = navType
                when (navType) {
                    NavType.BoolType -> {
                        nullable = false
                        defaultValue = false
                    }

                    NavType.IntType -> {
                        nullable = false
                        defaultValue = 0
                    }

                    else -> {
                        // Navigation rejects nullable for types that do not allow null, such as
                        // long or float. An optional argument must therefore use a type that
                        // accepts null, unless it matches one of the branches above.
                        nullable = true
                    }
                }
            }
        }

    /** Returns the route made of [route], [Feature.route] and [args], with [optionalArgs] as a query. */
    fun buildRoute(args: List<Any>, optionalArgs: Map<NavArg, Any?>): String {
        // The args are placed positionally after the prefixes and must match the order and count
        // of navArgs. Only blank prefixes are dropped; every arg keeps its position and is
        // URL-encoded.
        val from = listOf(route, feature.route).filter { it.isNotBlank() }
                .plus(args.map { Uri.encode(it.toString()) })
                .joinToString(separator = NavRouteSeparator.ROUTE)
        // The pairs keep the map's iteration order and their values are URL-encoded, so a value
        // holding "&", "?" or "/" does not change how the route parses.
        val to = optionalArgs.map { "${it.key.key}=${Uri.encode(it.value.toString())}" }
                .filter { it.isNotBlank() }
                .joinToString(separator = NavRouteSeparator.OPTIONAL_ARGS)
        // Example: prefix "a", feature route "b", args [7, "x y"] and optional {z to true} give
        // "a/b/7/x%20y?z=true". With an empty map the second part is empty and dropped, so no "?"
        // follows. A null value goes through toString and is written as the text null.
        return listOf(from, to)
                .filter { it.isNotBlank() }
                .joinToString(separator = NavRouteSeparator.QUERY)
    }

    /**
     * Destinations under the home navigation prefix. Their uri is Feature.homeNavigation's route,
     * then the feature route, then any arguments.
     */
    class ScreenRoute(
        feature: Feature,
        navArgs: List<NavArg> = emptyList(),
        optionalNavArgs: List<NavArg> = emptyList(),
        isDeepLinkEnabled: Boolean = false
    ) : NavRoute(
        feature = feature,
        route = Feature.homeNavigation.route,
        navArgs = navArgs,
        optionalNavArgs = optionalNavArgs,
        isDeepLinkEnabled = isDeepLinkEnabled,
    ) {
        /**
         * All instances are created when the companion is first accessed. Each one computes its
         * uri and argument lists in the NavRoute initializer at that moment.
         */
        companion object {
            val map = ScreenRoute(feature = Feature.map)
            val search = ScreenRoute(feature = Feature.search)
            /**
             * Shares Feature.alsaPlus with DialogRoute.alsaPlus. The two uris differ only in their
             * prefix: homeNavigation's route here and walletNavigation's route there.
             */
            val alsaPlus = ScreenRoute(feature = Feature.alsaPlus)
            val veldaDor = ScreenRoute(feature = Feature.veldaDor)
            val lottery = ScreenRoute(feature = Feature.lottery)
            val renrinexOnboarding = ScreenRoute(feature = Feature.renrinexOnboarding)
            val onboarding = ScreenRoute(feature = Feature.onboarding)
            val lines = ScreenRoute(feature = Feature.lines)
            val shuttle = ScreenRoute(
                feature = Feature.shuttle,
                isDeepLinkEnabled = true,
            )
            val tjOnDemand = ScreenRoute(
                feature = Feature.tjOnDemand,
                isDeepLinkEnabled = true,
            )
            val vtc = ScreenRoute(
                feature = Feature.vtc,
                isDeepLinkEnabled = true,
            )
            /**
             * One required path segment, so buildRoute must receive exactly one value in args for
             * the result to match this pattern.
             */
            val showItinerary = ScreenRoute(
                feature = Feature.showItinerary,
                navArgs = listOf(NavArg.itineraryId),
            )
            /**
             * Has only an optional pair, so the route matches with no arguments at all, and
             * buildRoute can take an empty args list.
             */
            val serviceDisruptions = ScreenRoute(
                feature = Feature.serviceDisruptions,
                optionalNavArgs = listOf(NavArg.selectedTabSecond),
            )
            val flightSearch = ScreenRoute(
                feature = Feature.flightSearch,
                navArgs = listOf(NavArg.companyZoneId)
            )
            /**
             * The path order is companyZoneId and then fromDoorToGateOption. buildRoute places
             * args by position, so callers must pass them in that order.
             */
            val doorToGate = ScreenRoute(
                feature = Feature.doorToGate,
                navArgs = listOf(
                    NavArg.companyZoneId,
                    NavArg.fromDoorToGateOption
                )
            )
            val pricingInfo = ScreenRoute(
                feature = Feature.pricingInfo,
                navArgs = listOf(NavArg.companyZoneName)
            )
            val transitRoute = ScreenRoute(feature = Feature.transitRoute)
            /**
             * Mixes one path placeholder for isOnlyPromotions with one query pair for
             * promotionDetailId. The pattern is prefix/feature/{key}?key={key} with the keys of
             * those two NavArgs.
             */
            val packsAndPromotions = ScreenRoute(
                feature = Feature.packsAndPromotions,
                navArgs = listOf(NavArg.isOnlyPromotions),
                optionalNavArgs = listOf(NavArg.promotionDetailId)
            )
            /**
             * qrCodeLength is the first path segment and companyZoneId the second. The reserve
             * token is an optional query pair after them.
             */
            val scooterScanQr = ScreenRoute(
                feature = Feature.scooterScanQr,
                navArgs = listOf(
                    NavArg.qrCodeLength,
                    NavArg.companyZoneId,
                ),
                optionalNavArgs = listOf(NavArg.companyZoneLegReserveToken),
            )
            val holaBarcelonaTickets = ScreenRoute(
                feature = Feature.holaBarcelonaTickets,
                isDeepLinkEnabled = true,
            )
            /**
             * Deep-link enabled, with startDestination as its only, optional argument.
             */
            val ferryTickets = ScreenRoute(
                feature = Feature.ferryTickets,
                optionalNavArgs = listOf(NavArg.startDestination),
                isDeepLinkEnabled = true,
            )
            val alsaServicesByZones = ScreenRoute(feature = Feature.alsaServicesByZones)
            /**
             * This shares Feature.talvoriaCard with DialogRoute.talvoriaCard but sits under a
             * different prefix with only optional arguments, so the two produce different uris.
             */
            val talvoriaCard = ScreenRoute(
                feature = Feature.talvoriaCard,
                optionalNavArgs = listOf(
                    NavArg.cardExpiration,
                    NavArg.cardNumber,
                    NavArg.talvoriaCardDestination,
                    NavArg.zonePaymentMethodToken
                ),
                isDeepLinkEnabled = true,
            )
        }
    }

    /**
     * Personal-area destinations, all prefixed with Feature.personalAreaNavigation's route.
     */
    class DetailRoute(
        feature: Feature,
        navArgs: List<NavArg> = emptyList(),
        optionalNavArgs: List<NavArg> = emptyList(),
        isDeepLinkEnabled: Boolean = false,
    ) : NavRoute(
        feature = feature,
        route = Feature.personalAreaNavigation.route,
        navArgs = navArgs,
        optionalNavArgs = optionalNavArgs,
        isDeepLinkEnabled = isDeepLinkEnabled,
    ) {
        companion object {
            val personalArea = DetailRoute(feature = Feature.personalArea)
            val about = DetailRoute(feature = Feature.about)
            /**
             * Two optional pairs. buildRoute writes them in the map's order, not this list's, and
             * Navigation matches query pairs by name.
             */
            val contact = DetailRoute(
                feature = Feature.contact,
                optionalNavArgs = listOf(
                    NavArg.contactNavigationStartDestination,
                    NavArg.sourceScreenName
                )
            )
            val deleteAccount = DetailRoute(feature = Feature.deleteAccount)
            val personalDataPermissions = DetailRoute(feature = Feature.personalDataPermissions)
            val profile = DetailRoute(feature = Feature.profile, isDeepLinkEnabled = true)
            val locale = DetailRoute(feature = Feature.locale)
            val signIn = DetailRoute(
                feature = Feature.signIn,
                optionalNavArgs = listOf(NavArg.nextRoute)
            )
            /**
             * Deep-link enabled. Both arguments are optional, so the bare prefix/feature route
             * also matches.
             */
            val notificationInbox = DetailRoute(
                feature = Feature.notificationInbox,
                optionalNavArgs = listOf(NavArg.notificationId, NavArg.wasSignInCompleted),
                isDeepLinkEnabled = true,
            )
            /**
             * showSubscriptions is a required path segment, so it must always be supplied.
             */
            val vehicles = DetailRoute(
                feature = Feature.vehicles,
                navArgs = listOf(NavArg.showSubscriptions)
            )
        }
    }

    /**
     * Favourites destinations, prefixed with Feature.favouritesNavigation's route.
     */
    class FeatureRoute(
        feature: Feature,
        navArgs: List<NavArg> = emptyList(),
        optionalNavArgs: List<NavArg> = emptyList(),
        isDeepLinkEnabled: Boolean = false
    ) : NavRoute(
        feature = feature,
        route = Feature.favouritesNavigation.route,
        navArgs = navArgs,
        optionalNavArgs = optionalNavArgs,
        isDeepLinkEnabled = isDeepLinkEnabled,
    ) {
        companion object {
            /**
             * The only deep-link enabled entry of this group. selectedTab is an optional query
             * pair.
             */
            val favourites = FeatureRoute(
                feature = Feature.favourites,
                optionalNavArgs = listOf(NavArg.selectedTab),
                isDeepLinkEnabled = true
            )
            val addFavouriteStop = FeatureRoute(feature = Feature.addFavouriteStop)
            val addFavouriteRoute = FeatureRoute(feature = Feature.addFavouriteRoute)
            val jalveNiaDetail = FeatureRoute(feature = Feature.jalveNiaDetail)
            val favouriteSelvoRo = FeatureRoute(feature = Feature.favouriteSelvoRo)
        }
    }

    /**
     * With an empty prefix the uri is just the feature route plus arguments.
     * PlainRoute.homeNavigation's uri is therefore the prefix of every ScreenRoute, and the same
     * holds for the other navigation entries and their groups.
     */
    class PlainRoute(
        feature: Feature,
        navArgs: List<NavArg> = emptyList(),
        optionalNavArgs: List<NavArg> = emptyList(),
        isDeepLinkEnabled: Boolean = false,
    ) : NavRoute(
        feature = feature,
        route = "",
        navArgs = navArgs,
        optionalNavArgs = optionalNavArgs,
        isDeepLinkEnabled = isDeepLinkEnabled,
    ) {
        companion object {
            val homeNavigation = PlainRoute(feature = Feature.homeNavigation)
            val favouritesNavigation = PlainRoute(
                feature = Feature.favouritesNavigation,
                isDeepLinkEnabled = true,
            )
            val tripsNavigation = PlainRoute(feature = Feature.tripsNavigation)
            val personalAreaNavigation = PlainRoute(feature = Feature.personalAreaNavigation)
            val walletNavigation = PlainRoute(feature = Feature.walletNavigation)
            val tapAndRideNavigation = PlainRoute(feature = Feature.tapAndRideNavigation)
        }
    }

    /**
     * Destinations prefixed with Feature.tapAndRide's route.
     */
    class AnimatedRoute(
        feature: Feature,
        navArgs: List<NavArg> = emptyList(),
        optionalNavArgs: List<NavArg> = emptyList(),
        isDeepLinkEnabled: Boolean = false,
    ) : NavRoute(
        feature = feature,
        route = Feature.tapAndRide.route,
        navArgs = navArgs,
        optionalNavArgs = optionalNavArgs,
        isDeepLinkEnabled = isDeepLinkEnabled,
    ) {
        companion object {
            val tapAndRideShowQrCode = AnimatedRoute(
                feature = Feature.tapAndRideShowQrCode
            )
            /**
             * Its feature is also its prefix, so unless that route is blank, its uri is the same
             * segment written twice, joined by a slash.
             */
            val tapAndRide = AnimatedRoute(
                feature = Feature.tapAndRide,
                isDeepLinkEnabled = true,
            )
            val tapAndRideCreateQrCode = AnimatedRoute(
                feature = Feature.tapAndRideCreateQrCode
            )
            val tapAndRideTopUp = AnimatedRoute(
                feature = Feature.tapAndRideTopUp
            )
            val tapAndRideQrCodeCreated = AnimatedRoute(
                feature = Feature.tapAndRideQrCodeCreated
            )
            val tapAndRideAutoload = AnimatedRoute(
                feature = Feature.tapAndRideAutoload
            )
            val tapAndRideTransactions = AnimatedRoute(
                feature = Feature.tapAndRideTransactions
            )
        }
    }

    /**
     * Takes no deep-link parameter; isDeepLinkEnabled is always false for this group.
     */
    class ListRoute(
        feature: Feature,
        navArgs: List<NavArg> = emptyList(),
        optionalNavArgs: List<NavArg> = emptyList(),
    ) : NavRoute(
        feature = feature,
        route = Feature.tripsNavigation.route,
        navArgs = navArgs,
        optionalNavArgs = optionalNavArgs,
        isDeepLinkEnabled = false,
    ) {
        companion object {
            val pastTripDetail = ListRoute(
                feature = Feature.pastTripDetail,
            )
            val tripHistory = ListRoute(
                feature = Feature.tripHistory,
            )
            val showTicket = ListRoute(
                feature = Feature.showTicket,
            )
            val tripFinished = ListRoute(
                feature = Feature.tripFinished,
            )

            val scooterReserve = ListRoute(
                feature = Feature.scooterReserve,
                navArgs = listOf(NavArg.reserveToken),
            )
            /**
             * The reserve token is a required segment, while isFromTripsScreen is an optional
             * query pair after it.
             */
            val scooterRealtime = ListRoute(
                feature = Feature.scooterRealtime,
                navArgs = listOf(NavArg.companyZoneLegReserveToken),
                optionalNavArgs = listOf(NavArg.isFromTripsScreen)
            )

            val vtcRealtime = ListRoute(
                feature = Feature.vtcRealtime,
                navArgs = listOf(NavArg.companyZoneLegReserveToken),
            )

            /**
             * Two required segments in this order: valorationToken first, then fromFinishedVTC.
             */
            val rateMyJourney = ListRoute(
                feature = Feature.rateMyJourney,
                navArgs = listOf(NavArg.valorationToken, NavArg.fromFinishedVTC),
            )
            val externalUrl = ListRoute(
                feature = Feature.externalUrl,
            )
            val tjOnDemandRealtime = ListRoute(
                feature = Feature.tjOnDemandRealtime,
                navArgs = listOf(NavArg.companyZoneLegReserveToken)
            )
        }
    }

    /**
     * Destinations prefixed with Feature.walletNavigation's route.
     */
    class DialogRoute(
        feature: Feature,
        navArgs: List<NavArg> = emptyList(),
        optionalNavArgs: List<NavArg> = emptyList(),
        isDeepLinkEnabled: Boolean = false,
    ) : NavRoute(
        feature = feature,
        route = Feature.walletNavigation.route,
        navArgs = navArgs,
        optionalNavArgs = optionalNavArgs,
        isDeepLinkEnabled = isDeepLinkEnabled,
    ) {
        companion object {
            val wallet = DialogRoute(
                feature = Feature.wallet,
            )
            /**
             * Five required segments in this order, so buildRoute args must give all five in the
             * same positions. The two flags are optional query pairs.
             */
            val cardDetail = DialogRoute(
                feature = Feature.cardDetail,
                navArgs = listOf(
                    NavArg.zonePaymentMethodToken, NavArg.paymentMethodToken, NavArg.zonePaymentMethodType,
                    NavArg.cardTypeName, NavArg.cardId,
                ),
                optionalNavArgs = listOf(NavArg.isNewRenrinex, NavArg.shouldNavigateToTransactionsHistory)
            )
            val addTorbeRa = DialogRoute(
                feature = Feature.addTorbeRa,
                navArgs = listOf(NavArg.zonePaymentMethodToken),
            )
            val alsaPlus = DialogRoute(
                feature = Feature.alsaPlus,
            )
            val addTalvoriaCard = DialogRoute(
                feature = Feature.addTalvoriaCard,
                navArgs = listOf(
                    NavArg.zonePaymentMethodToken,
                ),
            )
            /**
             * The path order is cardNumber then cardExpiration, which is the reverse of the
             * optional list in ScreenRoute.talvoriaCard.
             */
            val talvoriaCard = DialogRoute(
                feature = Feature.talvoriaCard,
                navArgs = listOf(
                    NavArg.cardNumber,
                    NavArg.cardExpiration,
                ),
                optionalNavArgs = listOf(
                    NavArg.zonePaymentMethodToken,
                ),
            )
            val renriNexStatus = DialogRoute(
                feature = Feature.renriNexStatus,
            )
            /**
             * Deep-link enabled, with two required segments: paymentMethodToken first, then
             * topUpMethodName.
             */
            val topUpWenView = DialogRoute(
                feature = Feature.topUpWenView,
                navArgs = listOf(NavArg.paymentMethodToken, NavArg.topUpMethodName),
                isDeepLinkEnabled = true
            )
            val paymentMethodsWebView = DialogRoute(
                feature = Feature.paymentMethodsWebView,
                navArgs = listOf(NavArg.zonePaymentMethodToken),
                isDeepLinkEnabled = true
            )
        }
    }

    /**
     * Every subclass gets Feature.intent, an empty prefix and no arguments, so all of them share
     * one uri: that feature's route. They replace the default fade and size transitions with none.
     */
    abstract class SimpleRoute(
        isDeepLinkEnabled: Boolean = false
    ) : NavRoute(
        feature = Feature.intent,
        route = "",
        navArgs = emptyList(),
        optionalNavArgs = emptyList(),
        isDeepLinkEnabled = isDeepLinkEnabled,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None }
    ) {
        data object HolaBarcelonaWebView : SimpleRoute()

        data object GeoActioWallet : SimpleRoute(
            isDeepLinkEnabled = true,
        )

        data object GeoActioHome : SimpleRoute(
            isDeepLinkEnabled = true
        )

        data object AlsaOnDemandService : SimpleRoute()

        data object TimeTables : SimpleRoute()

        data object Share : SimpleRoute()

        // sectionId takes part in equals and hashCode but not in uri, which comes from the fixed
        // empty argument lists.
        data class Help(val sectionId: Long? = null) : SimpleRoute()
    }

    /**
     * The nested graphs of the root NavHost; each holds the screens of one bottom tab, its start
     * destination being the tab's own route.
     */
    object Graph {
        /**
         * A new Feature with route "homeGraph" and an empty prefix gives the uri "homeGraph".
         */
        val Home = PlainRoute(feature = Feature(route = "homeGraph"))
    }
}

/**
 * Separators shared by uri and buildRoute. Changing one here changes both the pattern and the
 * concrete route, which keeps them matching.
 */
internal object NavRouteSeparator {
    const val ROUTE = "/"
    const val OPTIONAL_ARGS = "&"
    /**
     * Written once between the path and the first optional pair; any later pairs are joined with
     * OPTIONAL_ARGS.
     */
    const val QUERY = "?"
}
