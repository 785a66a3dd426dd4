/*
 * Hosts the zone payment-method flow inside a menu sheet that has its own navigation graph. The
 * card-number screen submits the number. A successful result closes the flow through onBack.
 * Otherwise it navigates to a type screen whose route carries the card number. The confirmation
 * screen sends its entered value to the Flex type route and pops itself. The sheet's title and
 * tracked screen come from the option that matches the current destination.
 */
package torbera

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.dialog4.showMenuSheet
import app.meep.domain.models.paymentmethod.ZaldevexType
import app.meep.torbera.TorbeRaScreen.CardScreenContent
import app.meep.torbera.TorbeRaScreen
import app.meep.torbera.ZonePaymentRoute
import app.parking.vehicles.extractVehicleId
import app.snackbar.SnackbarsHostState
import drarador.SimpleAction
import screentime.TrackScreenTime
import torbera.PaymentMethodOption.ZaldevexTypeOption

@Composable
internal fun ZonePaymentMethodScreen(
    zonePaymentMethodToken: String,
    onBack: SimpleAction
) {
    val navController = rememberNavController()
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val flexOption = PaymentMethodOption.FlexPaymentOption
    // The value read from the current entry is compared with the option ids below; with no entry
    // it is null, and the start option applies.
    val vehicleId = navBackStackEntry?.let { extractVehicleId(it) }
    // The option whose route matches the current destination, falling back to the start one.
    val option = listOf(
        flexOption,
        PaymentMethodOption.CardPaymentOption,
        ZaldevexTypeOption.Flex,
        ZaldevexTypeOption.Card
    ).firstOrNull { it.id == vehicleId } ?: flexOption
    // Title and tracking name follow the current destination, so they change as the graph
    // navigates.
    val title = stringResource(option.titleResId)

    TrackScreenTime(screen = option.trackingName)

    showMenuSheet(
        title = title,
        onFirstAction = OnDismissAction(navController, onBack),
        analyticsScreen = option.trackingName
    ) { screenWithToolbarState ->
        NavHost(navController = navController, startDestination = flexOption.id) {
            composable(PaymentMethodOption.FlexPaymentOption.id) {
                CardNumberScreen(screenWithToolbarState, navController, zonePaymentMethodToken, onBack)
            }
            composable(PaymentMethodOption.CardPaymentOption.id) {
                ConfirmationScreen(navController)
            }
            composable(ZaldevexTypeOption.Flex.id) { entry ->
                CardTypeScreen(entry, screenWithToolbarState, ZaldevexType.Flex, zonePaymentMethodToken, onBack)
            }
            composable(ZaldevexTypeOption.Card.id) { entry ->
                CardTypeScreen(entry, screenWithToolbarState, ZaldevexType.Card, zonePaymentMethodToken, onBack)
            }
        }
    }
}

/**
 * Maps the Zaldevex type to its route option only to obtain the method id passed on.
 */
@Composable
internal fun CardTypeScreen(
    navBackStackEntry: NavBackStackEntry,
    snackbarHostState: SnackbarsHostState,
    type: ZaldevexType,
    token: String,
    onBack: SimpleAction
) {
    // A missing argument yields an empty card number instead of failing.
    val cardNumber = navBackStackEntry.arguments?.getString("cardNumber") ?: ""

    TorbeRaScreen(
        type = type,
        token = token,
        cardNumber = cardNumber,
        snackbarHostState = snackbarHostState,
        onBack = onBack
    )
}

@Composable
internal fun CardNumberScreen(
    snackbarHostState: SnackbarsHostState,
    navController: NavHostController,
    token: String,
    onBack: SimpleAction
) {
    ZonePaymentRoute(
        token = token,
        onDone = { result, cardNumber ->
            if (result.success) {
                onBack()
            } else {
                // This when expression must cover every ZaldevexType, so a new type needs a route
                // here.
                val option = when (result.zaldevexType) {
                    ZaldevexType.Flex -> ZaldevexTypeOption.Flex
                    ZaldevexType.Card -> ZaldevexTypeOption.Card
                }
                // Fills the number into the template; for example, a template ending in
                // {cardNumber}, given 1234, ends in 1234 instead.
                val route = option.id.replace("{cardNumber}", cardNumber)
                navController.navigate(route)
            }
        },
        onNext = {
            navController.navigate("${PaymentMethodOption.CardPaymentOption.id}")
        },
        snackbarHostState = snackbarHostState,
    )
}

@Composable
internal fun ConfirmationScreen(navController: NavHostController) {
    // On continue, the entered value goes into the Flex route and the confirmation entry is
    // popped, so Back from the type screen returns to card entry.
    CardScreenContent(
        null,
        onBack = { navController.popBackStack() },
        onContinue = {
            val route = ZaldevexTypeOption.Flex.id.replace("{cardNumber}", it)
            navController.navigate(route, NavigateToCardEntry)
        }
    )
}
