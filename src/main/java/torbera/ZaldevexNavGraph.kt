/*
 * Acts as a function over NavGraphBuilder. Invoking it adds composable destinations whose screens
 * all receive the same captured values, so every route sees one controller, one token and one back
 * action.
 */
package torbera

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.meep.domain.models.paymentmethod.ZaldevexType
import drarador.SimpleAction
import app.snackbar.SnackbarsHostState
import androidx.navigation.NavHostController

/**
 * Registers the four Zaldevex routes, sharing one snackbar host, session, token and back action.
 */
class ZaldevexNavGraph(
    private val navigator: SnackbarsHostState,
    private val session: NavHostController,
    private val token: String,
    private val onBack: SimpleAction
) : (NavGraphBuilder) -> Unit {

    override fun invoke(p0: NavGraphBuilder) {
        // The flex option screen finishes by running onBack rather than navigating further.
        p0.composable(ZaldevexDestination.FlexPaymentOption.route) {
            cardNumberScreen(
                navigator = navigator,
                session = session,
                token = token,
                onFinish = onBack
            )
        }
        // The confirmation screen gets only the controller, not the token, snackbar host or back
        // action.
        p0.composable(ZaldevexDestination.CardPaymentOption.route) {
            confirmationScreen(
                session = session
            )
        }

        // Card and Flex payment routes differ only in the ZaldevexType passed, which picks the
        // store callbacks later.
        p0.composable(ZaldevexDestination.PaymentMethodType.Card.route) { entry ->
            zaldevexPaymentContent(
                navigator = entry,
                navigator2 = navigator,
                type2 = ZaldevexType.Card,
                token = token,
                callback = onBack
            )
        }
        // This is the same call as the Card route but with ZaldevexType.Flex, and the back stack
        // entry is again passed as the first argument.
        p0.composable(ZaldevexDestination.PaymentMethodType.Flex.route) { entry ->
            zaldevexPaymentContent(
                navigator = entry,
                navigator2 = navigator,
                type2 = ZaldevexType.Flex,
                token = token,
                callback = onBack
            )
        }
    }
}
