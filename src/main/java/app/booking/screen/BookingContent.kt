package app.booking.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.auth.UserProfileStore
import app.booking.ui.DispatchAction
import app.meep.R
import app.meep.common.models.toHuman
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.shuttle.model.ShuttleFormDataSelected
import app.search.flow.ToMainReference
import app.snackbar.SnackbarsHostState
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.ui.StringText
import buttons.PrimaryButton
import org.koin.compose.koinInject
import paymentcards.source.PaymentMethodDataSource
import scaffold.ScreenScaffold

/**
 * The shuttle's checkout (written from its caller, ShuttleFormScreen): the planned trip and its price, the user's payment
 * methods (picking one keeps it with the pre-reserve token through [updatePickup]) and the button that pays
 * ([fetchPlans]); back returns to the form, close to the main screen.
 */
@Composable
fun BookingContent(
    snackBarHost: SnackbarsHostState,
    updatePickup: (ShuttleFormDataSelected) -> Unit,
    dispatchAction: DispatchAction,
    onFavoritesClick: ToMainReference,
    selectedData: ShuttleFormDataSelected,
    fetchPlans: (ShuttleFormDataSelected) -> Unit,
    isLoading: Boolean,
) {
    val profile: UserProfileStore = koinInject()
    val source: PaymentMethodDataSource = koinInject()
    val methods by produceState(emptyList<PaymentMethod>()) {
        value = (source.getPaymentStatus(profile.fetchLocale()) as? Resource.Success)?.data.orEmpty()
    }
    ScreenScaffold(
        title = stringResource(R.string.bookingMapTitle),
        onBack = dispatchAction,
        onCloseClick = onFavoritesClick,
        snackbarsHostState = snackBarHost,
    ) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().padding(LocalAppSpacing.current.m),
            verticalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.s),
        ) {
            StringText("${selectedData.pickUpStop?.name.orEmpty()} - ${selectedData.dropoffStop?.name.orEmpty()}")
            selectedData.price?.let { StringText(stringResource(R.string.checkoutTotalPrice) + " " + it.toHuman()) }
            methods.forEach { method ->
                val selected = selectedData.routeId == method.token.value
                StringText(
                    stringResource(R.string.checkout_pay_with_payment_method, method.name),
                    Modifier.fillMaxWidth().clickable {
                        updatePickup(selectedData.copy(zoneId = selectedData.preReserveToken, routeId = method.token.value))
                    }.padding(LocalAppSpacing.current.s),
                    color = if (selected) LocalAppColors.current.textProminent else LocalAppColors.current.contentDisabled,
                )
            }
            PrimaryButton(
                Modifier.fillMaxWidth(),
                stringResource(R.string.shuttleContinue),
                { fetchPlans(selectedData) },
                enabled = selectedData.routeId != null,
                isLoading = isLoading,
            )
        }
    }
}
