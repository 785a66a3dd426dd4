/*
 * Shows the purchased ferry tickets. FerryTicketsScreen gets TicketsViewModel from Koin, collects
 * its state and passes the loading flag and ticket list to TicketDetailsContent inside a
 * ScreenScaffold. TicketDetailsContent lays out a title row, a loading list with one
 * TicketSummaryCard per ticket, and a full-width primary button at the bottom. Navigation stays
 * with the caller: the scaffold back action calls upCallback, the title icon calls onBack, the
 * bottom button calls onRetry, and a card tap hands its ticket to onSelect.
 */
package app.ferry.tickets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ferry.tickets.PurchaseState.Default as TicketsLoadedState
import app.meep.domain.models.FerryTicket
import app.meep.domain.models.Place
import app.meep.mone.R
import buttons.PrimaryButton
import ui.AppCard
import app.search.flow.TicketSelectedLambda
import app.search.flow.FerryTicketsUpReference
import app.meep.format.DateFormatter.formatShortDate
import app.meep.format.DateFormatter.formatShortDateTime
import app.ui.animation.LoadingList
import org.koin.androidx.compose.koinViewModel
import scaffold.ScreenScaffold
import app.ui.AutoSizeText
import app.theme.AppTheme
import app.theme.LocalAppIcons
import java.time.OffsetDateTime

@Composable
internal fun FerryTicketsScreen(
    upCallback: FerryTicketsUpReference,
    onBack: NavigateToTicketsLambda,
    onNavigateBack: NavigateBackLambda,
    ticketSelected: TicketSelectedLambda
) {
    val viewModel: TicketsViewModel = koinViewModel()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen follows the view model's state only while it is visible.
    val uiState = viewModel.state.collectAsStateWithLifecycle()
    ScreenScaffold(
        title = stringResource(2131953393),
        onBack = upCallback
    ) {
        // Any state that is not Default, such as Error, becomes null here, so the content shows no
        // tickets and no loading indicator.
        val loadedState = uiState.value as? TicketsLoadedState
        TicketDetailsContent(
            isLoading = loadedState?.isLoading ?: false,
            tickets = loadedState?.purchasedTickets.orEmpty(),
            onBack = onBack,
            onRetry = onNavigateBack,
            onSelect = ticketSelected
        )
    }
}

@Composable
internal fun TicketSummaryCard(ticket: FerryTicket, onClick: (FerryTicket) -> Unit) {
    val icon = LocalAppIcons.current.ticketIcon
    // Each text part falls back to an empty string when its source is null, so a ticket with no
    // fromPlaceName and no startDate still renders, with blanks in the summary text.
    val place: Place? = ticket.fromPlaceName
    val string = place?.let {
        it.address
    } ?: ""
    val offsetDateTime: OffsetDateTime? = ticket.startDate
    val string2 = offsetDateTime?.let {
        it.formatShortDate()
    } ?: ""
    val offsetDateTime2: OffsetDateTime? = ticket.startDate
    // startDate is formatted two ways, as a short date and as a short date-time, and both go into
    // the ticket_summary format after the address.
    val description = stringResource(
        R.string.ticket_summary,
        string,
        string2,
        offsetDateTime2?.let { it.formatShortDateTime() } ?: ""
    )
    val passengerDescription: String? = ticket.passengerDescription
    // When passengerDescription is null, no passenger text is built and additionalInfo receives
    // null.
    val strings = passengerDescription?.let {
        stringResource(R.string.passengers, it)
    }
    // The card's onClick is wrapped so that it reports this specific ticket back to the caller.
    AppCard(
        icon = icon,
        description = description,
        additionalInfo = strings,
        primaryButtonText = stringResource(R.string.buy),
        primaryButtonStyle = app.meep.mone.ui.components.ButtonStyle.Success,
        secondaryButtonText = stringResource(R.string.details),
        onClick = { onClick(ticket) }
    )
}

@Composable
internal fun TicketDetailsContent(
    isLoading: Boolean,
    tickets: List<FerryTicket>,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onSelect: (FerryTicket) -> Unit
) {
    // The list below takes weight(1f), so the title row and the bottom button keep their natural
    // height and the list fills the space left over.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.dimens.spacing,
                    top = AppTheme.dimens.spacing,
                    end = AppTheme.dimens.spacing
                ),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AutoSizeText(text = stringResource(R.string.tickets_title))
            // The title action icon appears only when at least one ticket is loaded. The
            // remembered MutableInteractionSource inside composed gives each icon its own source.
            if (tickets.isNotEmpty()) {
                Icon(
                    modifier = Modifier.composed {
                        // Clickable without ripple feedback
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onBack
                        )
                    },
                    painter = AppTheme.icons.titleActionIcon.painter(),
                    contentDescription = null,
                    tint = AppTheme.colors.iconPrimary
                )
            }
        }
        // LoadingList receives the loading flag and a 150 millisecond animation duration. The
        // cards are emitted in the order the list holds them.
        LoadingList(
            modifier = Modifier.weight(1f),
            contentModifier = Modifier.padding(horizontal = AppTheme.dimens.spacing),
            isLoading = isLoading,
            animationDurationMillis = 150
        ) {
            tickets.forEach { ticket ->
                TicketSummaryCard(ticket, onSelect)
            }
        }
        // The bottom button is always shown, whatever the loading or ticket state, and calls
        // onRetry.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.dimens.spacing,
                    end = AppTheme.dimens.spacing,
                    bottom = AppTheme.dimens.spacing
                ),
            text = stringResource(2131952161),
            onClick = onRetry
        )
    }
}
