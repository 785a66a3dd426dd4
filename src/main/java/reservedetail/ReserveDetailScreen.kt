/*
 * Shows one reserve, with its state drawn from a view model that is keyed by the reserve token.
 * The reserve's legs become cards. Each card passes a per-leg ReserveLegCallbacks to
 * showReserveLegActions, which turns every leg action into one of the caller's navigation lambdas
 * or a view model call. Cancelling runs through the view model, and its `cancelled` flag drives
 * the return to the list. A private mapper turns each reserve state into its label.
 */
package reservedetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import app.launcher.ThirdPartyAppLauncher
import app.meep.R
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveToken
import app.meep.domain.models.user.UserPendingLegalAgreements
import app.meep.format.ErrorMessageMapper.getErrorMessage
import app.settings.AppConfiguration
import app.theme.LocalSpacing
import app.ui.BodyText
import app.ui.CaptionText
import app.ui.ErrorText
import app.ui.SubTitle
import buttons.SecondaryButton
import components.SectionDivider
import features.Feature
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import renvalix.showReserveLegActions
import reserveactions.ReserveLegCallbacks
import scaffold.ScreenScaffold
import ui.AppCard

/**
 * A reserve's detail (ListRoute.scooterReserve): its state and, leg by leg, the operator, the way from and to and the
 * leg's action (renvalix.showReserveLegActions: the operator's terms to accept before scanning the vehicle's QR, the
 * operator's app, tap and go, ...), the pre-authorisation error that the scan left (once), and the reserve's cancel
 * while it can be cancelled; once cancelled, back to the list.
 */
@Composable
fun ReserveDetailScreen(
    reserveToken: ReserveToken,
    preAuthFailedError: String?,
    fragmentManager: FragmentManager,
    appConfiguration: AppConfiguration,
    stops: List<Feature>,
    callbacks: (ThirdPartyAppLauncher.LaunchAction) -> Unit,
    toListRoute: () -> Unit,
    toPlanJourney: () -> Unit,
    toLegalAgreements: (Int?, CompanyZoneId, CompanyZoneLegReserveToken, List<UserPendingLegalAgreements>) -> Unit,
    toCurrentLeg: (CompanyZoneLegReserveToken) -> Unit,
    toTickets: () -> Unit,
) {
    // The key gives each reserve token its own view model. Without it, a second reserve opened
    // under the same owner would reuse the first one's instance, because parametersOf only applies
    // when the instance is created.
    val viewModel = koinViewModel<ReserveDetailViewModel>(key = reserveToken.value) { parametersOf(reserveToken) }
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // Restarts whenever `cancelled` changes but navigates only on true, so the initial false does
    // nothing.
    LaunchedEffect(state.cancelled) { if (state.cancelled) toListRoute() }

    // The top bar's back leads to the same list route as a finished cancel.
    ScreenScaffold(title = stringResource(R.string.booking), onBack = toListRoute) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())
                .padding(LocalSpacing.current.medium),
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium),
        ) {
            // The caller's error is drawn whenever it is passed, above everything else, even
            // before the reserve has loaded.
            preAuthFailedError?.let { ErrorText(it) }
            // This is the view model's last load or cancel failure, turned into text with the
            // current context.
            state.error?.let { ErrorText(it.getErrorMessage(context)) }
            // Until the first successful load, nothing below the errors is drawn. The return
            // leaves only this Column's content.
            val reserveWithActions = state.reserveWithActions ?: return@Column
            val reserve = reserveWithActions.reserve
            SubTitle(stringResource(reserve.state.textRes()))
            reserve.ticketRef?.let { CaptionText(it) }
            // Legs, their actions and itinerary legs are matched by position. getOrNull means a
            // reserve whose itinerary has fewer legs shows a card without actions for the extra
            // legs.
            reserve.reserveLegs.forEachIndexed { index, reserveLeg ->
                val leg = reserveWithActions.getLeg(index)
                val itineraryLeg = reserve.itinerary?.legs?.getOrNull(index)
                val companyZone = reserveLeg.companyZone
                AppCard(modifier = Modifier.fillMaxWidth()) {
                    Column(
                        modifier = Modifier.padding(LocalSpacing.current.medium),
                        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.small),
                    ) {
                        // A leg without a company zone is titled by its transport mode.
                        SubTitle(companyZone?.name ?: reserveLeg.transportMode.toString())
                        BodyText(reserveLeg.from.address.orEmpty())
                        BodyText(reserveLeg.to.address.orEmpty())
                        // Actions appear only when an itinerary leg exists at the same index.
                        if (itineraryLeg != null) {
                            SectionDivider()
                            // While a cancel runs, the leg buttons show loading. A leg's pending
                            // terms are the view model's list for its zone id, so the list is
                            // empty until that zone has answered or when the leg has no zone.
                            // Cancel ignores its token and zone and cancels the whole reserve.
                            // Scan QR passes the zone's code length, which can be null. Open app
                            // does nothing without a zone. End parking works only with the leg's
                            // own token; hail works only with the token it receives.
                            showReserveLegActions(
                                modifier = Modifier.fillMaxWidth(),
                                actions = reserveWithActions,
                                status = null,
                                isLoading = state.isCancelling,
                                features = stops,
                                // Offered where the leg's zone allows it (CompanyZoneId.canUseTapAndGo): no app setting turns it off.
                                hasTapAndGo = true,
                                zone = null,
                                userPendingLegalAgreements = companyZone?.let { state.pendingAgreements[it.id] }.orEmpty(),
                                index = index,
                                reserveLegWithActions = leg,
                                itineraryLeg = itineraryLeg,
                                callbacks = ReserveLegCallbacks(
                                    onEndParking = { reserveLeg.companyZoneLegReserve?.token?.let(toCurrentLeg) },
                                    onCancelReserve = { _, _ -> viewModel.cancelReserve() },
                                    onAirportInfo = toPlanJourney,
                                    onTapAndGo = toTickets,
                                    onScanQr = { _, zone, token, agreements -> toLegalAgreements(zone.qrFormat?.length, zone.id, token, agreements) },
                                    onOpenProviderApp = { companyZone?.let { ThirdPartyAppLauncher.createLaunchAction(it, null) }?.let(callbacks) },
                                    onAbtPayment = toTickets,
                                    onHailReserve = { token -> token?.let(toCurrentLeg) },
                                ),
                            )
                        }
                    }
                }
            }
            // Both conditions must hold. For example, a cancelable reserve that is InProgress
            // shows no button here.
            if (reserve.cancelable && reserve.state == Reserve.State.Scheduled) {
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.confirm_cancel_journey),
                    onClick = viewModel::cancelReserve,
                )
            }
        }
    }
}

/**
 * This is a `when` without `else`, so a new Reserve.State stops this compiling until it is given a
 * label.
 */
private fun Reserve.State.textRes(): Int = when (this) {
    Reserve.State.Cancelled -> R.string.reserve_state_cancelled
    Reserve.State.Scheduled -> R.string.reserve_state_scheduled
    Reserve.State.InProgress -> R.string.reserve_state_in_progress
    Reserve.State.FinishRequested -> R.string.reserve_state_finish_request
    Reserve.State.Finished -> R.string.reserve_state_finished
    // Unknown borrows the scheduled label.
    Reserve.State.Unknown -> R.string.reserve_state_scheduled
}
