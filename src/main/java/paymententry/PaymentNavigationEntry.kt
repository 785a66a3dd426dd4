package paymententry

import androidx.compose.runtime.Composable
import app.meep.domain.models.companyZone.CompanyZoneId

/**
 * The popup wallet's entry (drarador.DraraDorHost): the wallet's own graph for the given zones; [onNavigate] runs when its
 * way up leaves the graph, [navigateToMain] when it resets to the main screen.
 */
interface PaymentNavigationEntry {
    @Composable
    fun Content(
        elvaNixId: List<@JvmSuppressWildcards CompanyZoneId>,
        onNavigate: () -> Unit,
        navigateToMain: () -> Unit,
    )
}
