package paymentmethods

import androidx.compose.runtime.Composable
import app.meep.domain.models.companyZone.CompanyZoneId
import paymententry.PaymentNavigationEntry

/** payment.PaymentMethodContent's name for the popup wallet's entry (drarador.DraraDorHost, in Koin). */
typealias PaymentMethodsEntry = PaymentNavigationEntry

/** The popup wallet for [companyZoneIds]: [onSelected] when its way up leaves it, [onDismiss] when it resets to the main screen. */
@Composable
fun PaymentNavigationEntry.PaymentMethods(
    companyZoneIds: List<CompanyZoneId>,
    onSelected: () -> Unit,
    onDismiss: () -> Unit,
) = Content(companyZoneIds, onSelected, onDismiss)
