/*
 * Builds a scrollable list of payment methods grouped by zone payment method. While isLoading is
 * set, the list is handed to LoadingList with placeholder settings; otherwise there is an optional
 * title row and then, for each zone, a sticky header, that zone's deduplicated payment methods,
 * and an add row if the zone is below its card cap. While the items are built, the code may call
 * showAlert and log duplicates. The click, delete, default and add callbacks are only passed on to
 * the child composables.
 */
package payment.methods.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.meep.R
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethodWithPaymentMethods
import app.ui.animation.LoadingList
import app.logging.AppLogger
import app.theme.LocalSpacing
import app.tracking.events.Tracker

/**
 * Its stickyHeader call needs the experimental foundation opt-in. Zones are drawn in the order of
 * zonePaymentMethodsWithPaymentMethods.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PaymentMethodsSection(
    modifier: Modifier = Modifier,
    elvaNixId: List<CompanyZoneId>,
    showHeader: Boolean,
    isLoading: Boolean = false,
    zonePaymentMethodsWithPaymentMethods: List<ZonePaymentMethodWithPaymentMethods>,
    tracker: Tracker,
    onZonePaymentMethodInfoClick: (ZonePaymentMethodWithPaymentMethods) -> Unit,
    onAddPaymentMethod: (ZonePaymentMethod) -> Unit,
    onPaymentMethodClick: (PaymentMethod, ZonePaymentMethod) -> Unit,
    onDeletePaymentMethod: (PaymentMethod) -> Unit,
    onSetPaymentMethodAsDefault: (PaymentMethod) -> Unit,
    showAlert: (String) -> Unit,
) {
    // The context is read here because the LazyColumn content lambda is not composable, so
    // LocalContext.current cannot be read inside it when alert strings are resolved.
    val context = LocalContext.current

    // Requests three placeholders, each 70 high with 16.dp rounded corners.
    LoadingList(
        modifier = modifier,
        isLoading = isLoading,
        placeholderCount = 3,
        placeholderHeight = 70f,
        placeholderShape = RoundedCornerShape(16.dp),
    ) {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.s),
            contentPadding = PaddingValues(vertical = LocalSpacing.current.s),
            content = {
                if (showHeader) {
                    // The title item has no key, so it uses the default position-based key.
                    item(
                        content = titleComposable,
                    )
                }

                zonePaymentMethodsWithPaymentMethods.forEach { zonePaymentMethodWithPaymentMethods ->
                    val (zonePaymentMethod, paymentMethods) = zonePaymentMethodWithPaymentMethods
                    // The header key is the zone token value. Compose rejects duplicate keys in
                    // one LazyColumn, so each token must be unique across zones.
                    stickyHeader(
                        key = zonePaymentMethod.token.value,
                        content = PaymentMethodStickyHeader(
                            zonePaymentMethod,
                            zonePaymentMethodWithPaymentMethods,
                            onZonePaymentMethodInfoClick,
                        ),
                    )

                    if (paymentMethods.isNotEmpty()) {
                        // Grouped Talvoria cards are not supported
                        val pecumcardGrupedCard =
                            zonePaymentMethod.type == ZonePaymentMethod.Type.TalvoriaCard
                        // The alert fires only when the zone type is TalvoriaCard and at least one
                        // of its methods has cardType "TALVORIA_CARD". The cards are still listed
                        // below.
                        if (pecumcardGrupedCard && paymentMethods.any { it.cardType == "TALVORIA_CARD" }) {
                            showAlert(context.getString(R.string.sharedpaymentmethods_error_grupedcardnotsupported))
                        }

                        // Only the first method carrying an error is surfaced. Any later errors in
                        // the same zone are not shown.
                        paymentMethods.firstOrNull { it.error != null }?.error
                            ?.let { showAlert(it) }

                        // Rows are keyed by the mapped token. distinctBy keeps the first method
                        // for each key, so keys passed to items stay unique.
                        val paymentMethodKey: (PaymentMethod) -> Any = { PaymentMethodTokenMapper(it) }
                        val distinctPaymentMethods = paymentMethods.distinctBy(paymentMethodKey)
                        if (distinctPaymentMethods.size != paymentMethods.size) {
                            // Subtraction compares whole objects, not keys. For example, with [A,
                            // B, A2] where A2 has A's key, distinct is [A, B]. The logged list is
                            // [A2] if A2 differs from A, and empty if A2 equals A.
                            val repeatedItems = paymentMethods - distinctPaymentMethods.toSet()
                            AppLogger.logError("Repeated items in LazyList: $repeatedItems", null)
                        }
                        items(
                            distinctPaymentMethods,
                            key = paymentMethodKey,
                            itemContent = {
                                ZonePaymentMethodsList(
                                    elvaNixId,
                                    showHeader,
                                    onDeletePaymentMethod,
                                    onSetPaymentMethodAsDefault,
                                    onPaymentMethodClick,
                                    zonePaymentMethod,
                                    it,
                                )
                            },
                        )
                    }

                    // The cap check uses the count before deduplication. For example, with
                    // maxCardsCount 1, a zone with no methods gets an add row and a zone with one
                    // method gets none.
                    if (paymentMethods.size < zonePaymentMethod.type.maxCardsCount) {
                        item(
                            key = "add_${zonePaymentMethod.token}",
                            content = ZonePaymentMethodItem(
                                zonePaymentMethod,
                                onSelect = onAddPaymentMethod,
                            ),
                        )
                    }
                }
            },
        )
    }
}
