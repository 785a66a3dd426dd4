/*
 * Turns a deep-link URL into a navigation command, or null when the app should not navigate. Only
 * the URI's last path segment is tested, by case-sensitive substring checks in a fixed order. The
 * first branch that returns decides the result; the feature-gated branches fall through to later
 * checks when their feature is off. Several branches suspend on injected lookups and write objects
 * into resultStore.entries under string keys that the destination screen reads after navigating.
 * showMessage is called only for a missing loyalty payment method or a reserve classification
 * error that carries a message.
 */
package app.meep.deeplink

import android.content.Context
import android.net.Uri
import app.meep.R
import app.meep.common.models.trips.toTripDetailUI
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.ticket.ShowTicketArgs
import app.meep.domain.models.ticket.TicketUI
import features.Feature
import app.meep.login.SessionApiHolder
import app.tracking.events.PushDeeplinkBusSelvoRo
import app.tracking.events.Tracker
import zone2.ZoneSyncHolder
import app.meep.domain.usecases.trip.HandleTripStatusNotificationUseCase
import app.util2.parseHexColor
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.successOrNull
import app.meep.domain.models.zone.Zone
import app.meep.format.CurrencyFormatter.formatCurrency as formatBalance
import app.meep.zonecard2.ZonePaymentMethodFinder
import app.reserve.tickets.ReserveTicketResolver
import app.reserve.tickets.TicketLookup
import transit.filter.StationFetcher
import app.payment.card.ZoneCardPaymentUseCase
import tripdetail.TripDetailState
import zone2.ZoneSelector

/**
 * Holds no mutable state of its own; each resolve call shares only resultStore, whose entries map
 * it overwrites key by key.
 */
class DeepLinkResolver(
    private val context: Context,
    private val analytics: Tracker,
    private val resultStore: NavStateViewModel,
    private val getInfoToNavigateToTransactionsHistoryScreenUseCase: ZoneCardPaymentUseCase,
    private val getReserveByCompanyZoneLegReserveTokenUseCase: TicketLookup,
    private val getReserveDestinationUseCase: ReserveTicketResolver,
    private val getResourceWithCodeUseCase: StationFetcher,
    private val getZoneByIdUseCase: ZoneSyncHolder,
    private val getZonePaymentMethodByTypeUseCase: ZonePaymentMethodFinder,
    private val handleTripStatusNotificationUseCase: HandleTripStatusNotificationUseCase,
    private val isUserLoggedUseCase: SessionApiHolder,
    private val selectZoneUseCase: ZoneSelector,
) {
    /**
     * Query parameters are read from the full urlString, while routing uses only the last segment,
     * so a link like .../app/reserve?reserveToken=X routes on "reserve" and reads X.
     */
    suspend fun resolve(
        urlString: String,
        enabledFeatures: List<Feature>,
        showMessage: (String) -> Unit
    ): NavCommandWithArgs? {
        // A URL with no path segments has a null lastPathSegment and resolves to null before any
        // branch runs.
        val path = Uri.parse(urlString).lastPathSegment ?: return null

        if (path.contains("wallet")) {
            return NavCommandWithArgs(NavRoute.DialogRoute.wallet)
        }

        // When FavouriteItemType is not enabled, this branch is skipped rather than returning, so
        // a "favorites" path can still match a later substring or reach the final null.
        if (path.contains("favorites") && enabledFeatures.any { it is Feature.ItemType.FavouriteItemType }) {
            var tab: String? = null
            // Maps the screen value to a tab name, so screen=bus gives "Stops". An unknown or
            // missing value leaves tab null and no selectedTab argument is sent.
            Uri.parse(urlString).getQueryParameter("screen")?.let {
                tab = when (it) {
                    "all" -> "Places"
                    "bus" -> "Stops"
                    "route" -> "Routes"
                    else -> null
                }
            }
            return NavCommandWithArgs(
                NavRoute.FeatureRoute.favourites,
                optionalArgs = tab?.let { mapOf(NavArg.selectedTab to it) } ?: emptyMap()
            )
        }
        if (path.contains("vehicles")) {
            return NavCommandWithArgs(
                NavRoute.DetailRoute.vehicles,
                listOf(true)
            )
        }
        if (path.contains("airport-shuttle")) {
            return NavCommandWithArgs(NavRoute.ScreenRoute.shuttle)
        }
        if (path.contains("service-updates")) {
            return NavCommandWithArgs(NavRoute.ScreenRoute.serviceDisruptions)
        }
        if (path.contains("vtc")) {
            return NavCommandWithArgs(NavRoute.ScreenRoute.vtc)
        }
        if (path.contains("on_demand")) {
            return NavCommandWithArgs(NavRoute.ScreenRoute.tjOnDemand)
        }
        // Gated like favorites: without TravelCardItemType the check falls through to the later
        // branches.
        if (path.contains("travel_card") && enabledFeatures.any { it is Feature.ItemType.TravelCardItemType }) {
            return NavCommandWithArgs(NavRoute.ScreenRoute.holaBarcelonaTickets)
        }
        if (path.contains("ferry")) {
            return NavCommandWithArgs(NavRoute.ScreenRoute.ferryTickets)
        }
        if (path.contains("lottery")) {
            return NavCommandWithArgs(NavRoute.ScreenRoute.lottery)
        }
        if (path.contains("promotions") && enabledFeatures.any { it is Feature.ItemType.PromotionItemType }) {
            // Without an id parameter the promotions screen opens with an empty optional-args map.
            val promotionId: String? = Uri.parse(urlString).getQueryParameter("id")
            return NavCommandWithArgs(
                NavRoute.ScreenRoute.packsAndPromotions,
                listOf(true),
                promotionId?.let {
                    mapOf(NavArg.promotionDetailId to it)
                } ?: emptyMap()
            )
        }
        // Returns null here, which also stops the later branches, so a segment containing both
        // "tickets" and "reserve" never reaches the reserve handling.
        if (path.contains("tickets")) {
            return null
        }

        if (path.contains("loyalty")) {
            val action: String? = Uri.parse(urlString).getQueryParameter("action")

            // Only action=create is handled. Any other value or a missing action yields null.
            return when (action) {
                "create" -> {
                    // Login is checked first because the payment-method lookup below runs only for
                    // a logged-in user.
                    val isLogged = isUserLoggedUseCase.api.isLoggedIn()

                    val paymentMethod = if (isLogged) {
                        getZonePaymentMethodByTypeUseCase.findByType(
                            ZonePaymentMethod.Type.AlsaPlusCard
                        ).let { (it as? Resource.Success)?.data }
                    } else null
                    // Evaluates to false when the lookup failed or its paymentMethods list is
                    // null.
                    val containsAlsaPlusCard =
                        paymentMethod?.paymentMethods?.any { it is PaymentMethod.AlsaPlusCard }
                            ?: false

                    // The conditions are checked in order: a logged-out user goes to the wallet; a
                    // failed lookup shows the not-found message and returns null; an existing
                    // AlsaPlusCard goes to the wallet; otherwise the alsaPlus dialog opens.
                    return when {
                        !isLogged -> NavCommandWithArgs(NavRoute.DialogRoute.wallet)
                        paymentMethod == null -> {
                            showMessage(context.getString(R.string.loyalty_card_not_found))
                            null
                        }

                        containsAlsaPlusCard -> NavCommandWithArgs(NavRoute.DialogRoute.wallet)
                        else -> NavCommandWithArgs(NavRoute.DialogRoute.alsaPlus)
                    }
                }

                else -> null
            }
        }

        if (path.contains("reserve")) {
            // A missing reserveToken returns null before the notification handler or any lookup
            // runs.
            val reserveToken: String = Uri.parse(urlString).getQueryParameter("reserveToken")
                ?: return null

            // Runs before the lookup, so it happens even if the reserve cannot be found
            // afterwards.
            handleTripStatusNotificationUseCase(CompanyZoneLegReserveToken(reserveToken))

            // Any non-Success resource becomes a null reserve.
            val reserve: Reserve? =
                (getReserveByCompanyZoneLegReserveTokenUseCase.lookupTicket(
                    reserveToken
                ) as? Resource.Success)?.data

            // A null reserve returns null from resolve without calling classifyReserve.
            return when (val state =
                getReserveDestinationUseCase.classifyReserve(reserve ?: return null)) {
                is TripDetailState.Realtime -> NavCommandWithArgs(
                    NavRoute.ListRoute.scooterReserve,
                    listOf(state.reserveToken.value)
                )

                is TripDetailState.TjOnDemandRealtime -> NavCommandWithArgs(
                    NavRoute.ListRoute.tjOnDemandRealtime,
                    listOf(state.companyZoneLegReserveToken.value)
                )

                is TripDetailState.VtcRealtime -> NavCommandWithArgs(
                    NavRoute.ListRoute.vtcRealtime,
                    listOf(state.companyZoneLegReserveToken.value)
                )

                is TripDetailState.ScooterRealtime -> NavCommandWithArgs(
                    NavRoute.ListRoute.scooterRealtime,
                    listOf(state.companyZoneLegReserveToken.value),
                    mapOf(NavArg.isFromTripsScreen to false)
                )

                is TripDetailState.ShowTicket -> {
                    // A subscription ticket shows its payment method name and no price. Any other
                    // ticket shows its fare and no payment method name.
                    val ticketUI = TicketUI(
                        companyZoneIcons = state.travelTicket.companyZoneIcons,
                        title = state.travelTicket.type,
                        qrInfo = state.travelTicket.codifiedTicket,
                        backgroundColor = state.travelTicket.ticketColor.parseHexColor(),
                        number = state.travelTicket.busNumber,
                        date = state.travelTicket.date,
                        price = if (state.travelTicket.isSubscription().not()) state.travelTicket.fare else null,
                        paymentMethodName = if (state.travelTicket.isSubscription()) {
                            state.travelTicket.paymentMethodName
                        } else null,
                        isValidated = state.travelTicket.isValidated,
                        ticketNumber = state.travelTicket.ticketNum
                    )
                    // The "showTicketArgs" key must match the one read by the showTicket
                    // destination.
                    resultStore.entries["showTicketArgs"] =
                        ShowTicketArgs(ticketUI, isValidated = ticketUI.isValidated)
                    NavCommandWithArgs(NavRoute.ListRoute.showTicket)
                }

                is TripDetailState.PastTripDetail -> {
                    resultStore.entries["tripDetailUI"] =
                        state.reserve.toTripDetailUI()
                    NavCommandWithArgs(NavRoute.ListRoute.pastTripDetail)
                }
                is TripDetailState.RoundTripDetail -> {
                    // The round-trip case reuses the "tripDetailUI" key and the pastTripDetail
                    // route, building the UI from the leg plus its passengers.
                    resultStore.entries["tripDetailUI"] =
                        state.reserveLeg.toTripDetailUI(state.passengers)
                    NavCommandWithArgs(NavRoute.ListRoute.pastTripDetail)
                }
                is TripDetailState.Error -> {
                    // An error whose cause has a null message shows nothing and still returns
                    // null.
                    state.cause.message?.let { showMessage(it) }
                    null
                }
                is TripDetailState.ExternalUrlTripDetail -> {
                    resultStore.entries["reserve"] =
                        state.reserve
                    NavCommandWithArgs(NavRoute.ListRoute.externalUrl)
                }
            }
        }

        if (path.contains("timetable")) {
            // bus_stop is required and a missing value returns null; zone is optional.
            val busStopId: String = Uri.parse(urlString).getQueryParameter("bus_stop") ?: return null
            val zoneId: String? = Uri.parse(urlString).getQueryParameter("zone")

            // Selecting the zone is a side effect that happens before the stop lookup. If no zone
            // in the profile has that id, nothing is selected, but the fetch below still receives
            // zoneId.
            zoneId?.let {
                val zone = (getZoneByIdUseCase.repository.getProfile() as Resource<*, List<Zone>?>).successOrNull()?.find { z -> z.id == it }
                zone?.let { selectZoneUseCase.select(it) }
            }

            // A failed fetch returns null with no analytics event and no stored entry.
            val item = getResourceWithCodeUseCase.fetchByZone(busStopId, zoneId).successOrNull()

            return if (item != null) {
                analytics.trackSimpleEvent(PushDeeplinkBusSelvoRo)
                resultStore.entries["resourceItem"] = item
                NavCommandWithArgs(NavRoute.ScreenRoute.veldaDor)
            } else null
        }

        // The match is case-sensitive, so a segment written as "notificationinbox" does not match
        // here.
        if (path.contains("notificationInbox")) {
            val notificationId: String? =
                Uri.parse(urlString).getQueryParameter("notificationId")
            // With notificationId the inbox receives it as an optional argument; without it the
            // inbox opens with no arguments.
            return if (notificationId != null) {
                NavCommandWithArgs(
                    NavRoute.DetailRoute.notificationInbox,
                    optionalArgs = mapOf(NavArg.notificationId to notificationId)
                )
            } else {
                NavCommandWithArgs(NavRoute.DetailRoute.notificationInbox)
            }
        }

        if (path.contains("transactionHistory")) {
            // A failed card lookup makes this branch return null without showing any message.
            val info = getInfoToNavigateToTransactionsHistoryScreenUseCase.getPaymentCard()
                .successOrNull()
            return info?.let {
                // Both entries are written before the command is returned, so the card detail
                // screen can read the formatted balance and the transactions flag on arrival.
                resultStore.entries["cardBalance"] = formatBalance(it.balance, it.currencyCode)
                resultStore.entries["shouldGetAllTransactions"] = it.shouldGetAllTransactions
                // The five positional arguments are passed in the order zone payment token,
                // payment token, type name, card type name and card id, so the destination must
                // read them in that order.
                NavCommandWithArgs(
                    NavRoute.DialogRoute.cardDetail,
                    listOf(
                        it.zonePaymentMethodToken.value,
                        it.paymentMethodToken.value,
                        it.zonePaymentMethodType.toString(),
                        it.cardTypeName,
                        it.cardId
                    ),
                    mapOf(
                        NavArg.isNewRenrinex to false,
                        NavArg.shouldNavigateToTransactionsHistory to true
                    )
                )
            }
        }

        // Unmatched paths end here with null.
        return null
    }

}
