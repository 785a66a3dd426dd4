/*
 * Renders the action area for one reserved trip leg as a single composable that checks cases in a
 * fixed priority order and returns after the first case that applies. Each case shows at most one
 * button group, or in the bus case starts a navigation effect, and hands the user's choice to the
 * matching ReserveLegCallbacks method. The only local UI state is the terms checkbox value, which
 * gates the QR scan button. Screen events are tracked alongside some of the callbacks.
 */
package renvalix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.paymentmethod.PaymentMethodType
import app.meep.domain.models.reserve.Action
import app.meep.domain.models.reserve.ReserveLegWithActions
import app.meep.domain.models.reserve.ReserveWithActions
import app.meep.domain.models.tripplan.TripStatus
import app.meep.domain.models.user.UserPendingLegalAgreements
import app.meep.domain.models.user.UserPendingLegalAgreementsType
import app.meep.domain.models.zone.Zone
import buttons.PrimaryButton
import legal.TermsAndPrivacyPolicyTextAndUrls
import navigation.BusTicketNavigator
import org.koin.compose.koinInject
import reserveactions.ReserveLegCallbacks
import androidx.compose.ui.unit.dp
import app.launcher.ThirdPartyAppLauncher
import spacers.VerticalSpacer
import app.theme.LocalSpacing
import tracking.rememberScreenEvents
import app.ui.BodyText
import app.ui.ElapsedTimeDisplay
import app.ui.TermsCheckbox

/**
 * Cases are checked in this order: parking itinerary, missing company zone, sharing in progress
 * with a token, sharing finished, transit hub airport, bus zone with a ticket, tap and go, QR
 * scanning with a token, provider app, ABT payment, and on-demand transit hail. If none of them
 * applies, nothing is emitted.
 */
@Composable
fun showReserveLegActions(
    modifier: Modifier,
    actions: ReserveWithActions,
    status: TripStatus?,
    isLoading: Boolean,
    features: List<*>,
    hasTapAndGo: Boolean,
    zone: Zone?,
    userPendingLegalAgreements: List<UserPendingLegalAgreements>,
    index: Int,
    reserveLegWithActions: ReserveLegWithActions,
    itineraryLeg: ItineraryLeg,
    callbacks: ReserveLegCallbacks
) {
    val context = LocalContext.current
    val busTicketNavigator = koinInject<BusTicketNavigator>()
    val screenEvents = rememberScreenEvents()

    // Keyed on the leg object, so the token and zone are read again only when a different or
    // unequal leg is passed in.
    val token = remember(reserveLegWithActions) {
        reserveLegWithActions.reserveLeg.companyZoneLegReserve?.token
    }
    val companyZone = remember(reserveLegWithActions) { reserveLegWithActions.reserveLeg.companyZone }

    // True only when the leg has a company zone and at least one legal agreement is still pending.
    // It controls both whether the checkbox is shown and whether the scan button is enabled.
    val showingTermsAndConditions by remember(userPendingLegalAgreements) {
        derivedStateOf { companyZone != null && userPendingLegalAgreements.isNotEmpty() }
    }
    // Starts unchecked and keeps its value across recompositions of this call site, because it has
    // no keys.
    var termsAccepted by remember { mutableStateOf(false) }

    // ITINERARY WITH PARKING ?
    val parking = actions.reserve.itinerary?.hasParking

    // A parking itinerary always ends here. Only a car leg with a resource gets the end-parking
    // button; every other leg of that itinerary renders nothing.
    if (parking == true) {
        if (itineraryLeg is ItineraryLeg.CarLeg && itineraryLeg.resource != null) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium)
            ) {
                BodyText(text = stringResource(2131952389))
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(2131952388),
                    onClick = { callbacks.onEndParking() }
                )
            }
        }
        return
    }

    // NO COMPANY ZONE
    if (companyZone == null) {
        // Every later case reads the company zone, so without one the leg has no actions.
        return
    }
    //CANCEL / SHOW COUNT DOWN ?
    if (companyZone.transportMode.isSharing() && status != null && status.status?.isInProgress() == true && token != null) {
        Column(modifier = modifier) {
            // Only electric scooter sharing shows the elapsed timer. For other sharing modes
            // pickupTime is null, so the timer and its spacer are skipped and only the cancel
            // button appears.
            val pickupTime =
                if (companyZone.transportMode == TransportMode.ElectricScooterSharing && status.status?.isInProgress() == true) {
                    status.pickupTime
                } else {
                    null
                }
            pickupTime?.let { pickup ->
                ElapsedTimeDisplay(startTime = pickup.toInstant(), textResId = 2131953193)
                VerticalSpacer(24.dp)
            }
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(2131953194),
                onClick = { callbacks.onCancelReserve(token, companyZone) }
            )
        }
        return
    }

    // SHARING ?
    if (companyZone.transportMode.isSharing() && status?.status?.isFinished() == true) {
        // A finished sharing leg shows a disabled button with an empty click handler, as a status
        // marker and not as an action.
        PrimaryButton(
            modifier = modifier,
            text = stringResource(2131953423),
            onClick = {},
            enabled = false
        )
        return
    }

    // TRANSIT HUB AIRPORT ?
    if (companyZone.transportMode.isTransitHubAirport()) {
        // The airport info event is tracked before the callback runs.
        PrimaryButton(
            modifier = modifier,
            text = stringResource(2131952769),
            onClick = {
                screenEvents.trackAirportInfo()
                callbacks.onAirportInfo()
            }
        )
        return
    }

    // If the bus zone has no ticket according to hasAlsaTicket, execution falls through to the
    // tap-and-go and later checks.
    if (companyZone.transportMode == TransportMode.Bus) {
        // The navigation call runs as an effect keyed on the zone, so it runs once while these
        // conditions hold rather than on every recomposition.
        if (zone != null && zone.hasAlsaTicket()) {
            LaunchedEffect(zone) {
                busTicketNavigator.openAlsaTickets()
            }
            return
        }
        // The result is not used
        features.any { false }
    }

    // CAN USE TAP AND GO ?
    if (companyZone.id.canUseTapAndGo && hasTapAndGo) {
        // Both the zone id's flag and the caller's hasTapAndGo must be true.
        PrimaryButton(
            modifier = modifier,
            text = stringResource(2131951851),
            onClick = { callbacks.onTapAndGo() }
        )
        return
    }

    // CAN SCAN QR ?
    if (companyZone.qrScannable || reserveLegWithActions.reserveLegActions?.actions?.contains(Action.SCAN_QR) == true) {

        // A scannable zone without a token falls through to the provider-app and payment checks
        // instead of returning.
        if (token != null) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium)
            ) {
                if (showingTermsAndConditions) {
                    // The first TermsAndConditions entry gives the terms URL. For privacy, a
                    // PrivacyNotice URL is preferred and PrivacyPolicy is used when there is none;
                    // either URL can end up null.
                    val termsUrl = userPendingLegalAgreements.find { it.type == UserPendingLegalAgreementsType.TermsAndConditions }?.url
                    val privacyUrl = userPendingLegalAgreements.find { it.type == UserPendingLegalAgreementsType.PrivacyNotice }?.url
                        ?: userPendingLegalAgreements.find { it.type == UserPendingLegalAgreementsType.PrivacyPolicy }?.url

                    TermsCheckbox(
                        checked = termsAccepted,
                        termsAndPrivacyPolicyTextAndUrls = TermsAndPrivacyPolicyTextAndUrls(
                            textRes = 2131953073,
                            termsUrl = termsUrl,
                            privacyPolicyUrl = privacyUrl
                        ),
                        onCheckedChange = { checked ->
                            termsAccepted = checked
                            screenEvents.trackTermsAccepted(index, companyZone)
                        },
                        onLinkClick = { screenEvents.trackLegalLinkOpened(index, companyZone) }
                    )
                }

                if (companyZone.transportMode == TransportMode.ElectricScooterSharing) {
                    BodyText(text = stringResource(2131953195))
                }
                // Enabled when no terms are pending, or when they are pending and accepted. For
                // example, pending agreements with the box unchecked gives !true || false, which
                // is false.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(2131953176),
                    onClick = { callbacks.onScanQr(itineraryLeg, companyZone, token, userPendingLegalAgreements) },
                    enabled = !showingTermsAndConditions || termsAccepted,
                    icon = { Icon(imageVector = Icons.Filled.QrCodeScanner, contentDescription = null) }
                )
            }

            return
        }
    }

    // CAN BOOK ?

    val bookingActive = companyZone.bookingActive
    // A non-null launch action means the provider's own app can be opened for this zone.
    val hasAppWidget = ThirdPartyAppLauncher.createLaunchAction(companyZone, null) != null


    // The provider app button appears only when booking is inactive and a launch action exists.
    if (bookingActive.not() && hasAppWidget) {
        PrimaryButton(
            modifier = modifier,
            text = stringResource(2131952761),
            onClick = { callbacks.onOpenProviderApp() }
        )
        return
    }


    // CAN USE ABT PAYMENT ?

    val abtPayment =
        status?.status?.isInProgress() == true && itineraryLeg.getFare()?.providerPaymentMethods.orEmpty()
            .contains(PaymentMethodType.Abt)

    if (abtPayment) {
        PrimaryButton(
            modifier = modifier,
            text = stringResource(2131953005),
            onClick = { callbacks.onAbtPayment() }
        )
        return
    }

    // HAIL THE RESERVE?
    val dynamicTransitLeg =
        status?.status?.isWaiting() == true && itineraryLeg is ItineraryLeg.TransitLeg && itineraryLeg.isOnDemand

    if (dynamicTransitLeg) {
        PrimaryButton(
            modifier = modifier,
            text = stringResource(2131953008),
            onClick = { callbacks.onHailReserve(token) },
            isLoading = isLoading
        )
        return
    }
}
