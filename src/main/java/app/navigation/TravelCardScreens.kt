/*
 * Composes the travel card ticket screens: a list screen with a header, a loading list and a
 * bottom button, an empty state, a cancellation confirmation dialog and a per-ticket card.
 * TicketsScreen owns a CancelTicketState that starts as None. It shares that state holder with the
 * list content and with the animated state content drawn after the column. TicketCard derives its
 * title, tag and button visibility from the ticket, and CancelTicketDialog forwards its two
 * buttons to the given actions.
 */
package app.navigation

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.button.Tag
import app.meep.R
import app.meep.domain.models.paymentmethod.travelCard.PurchasedProduct
import app.theme.AppTheme
import app.theme.getColors
import app.theme.getIcons
import app.theme.getSpacing
import app.theme.getTransitions
import app.tracking.events.Tracker
import ticketpurchase2.DismissErrorAction
import ticketpurchase2.PurchasedProductCallback
import ticketpurchase2.RetryErrorAction
import ui.AppCard
import app.ui.animation.LoadingList
import app.dialog3.TwoButtonAlertDialog
import app.ui.buttons.labeledButton
import components.SectionDivider
import app.ui.layout.FixedSpacer
import app.ui.BodyText
import app.ui.TitleText
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * Loading, tickets and callbacks come from the caller; the only local state is the cancellation
 * state below.
 */
@Composable
fun TicketsScreen(
    analytics: Tracker,
    isLoading: Boolean,
    purchasedTickets: List<PurchasedProduct.Ticket>,
    onSelect: PurchasedProductCallback,
    onCancel: DismissErrorAction,
    onRetry: RetryErrorAction
) {
    // Remembered so a pending cancellation survives recomposition. The MutableState holder itself,
    // not its value, is handed to the children, so they get a writable reference.
    val state: MutableState<CancelTicketState> = remember { mutableStateOf(CancelTicketState.None) }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(getSpacing().s),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = getSpacing().s,
                    top = getSpacing().s,
                    end = getSpacing().s,
                ),
            horizontalArrangement = Arrangement.spacedBy(getSpacing().s),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TitleText(
                text = stringResource(app.meep.R.string.bcn_route_available_tickets_title)
            )
            // The reload icon appears only when at least one ticket is listed; tapping it calls
            // onRetry.
            if (purchasedTickets.isNotEmpty()) {
                val clickable: Modifier = Modifier.composed { this.clickable { onRetry.invoke() } }
                Icon(
                    getIcons().reload.painter(),
                    contentDescription = null,
                    modifier = clickable,
                    tint = getColors().iconPrimary
                )
            }
        }
        // Weight 1f gives the list whatever height the title row and the bottom button leave. The
        // loading flag and a 150 ms animation duration go to LoadingList.
        LoadingList(
            Modifier.weight(1f),
            Modifier.padding(horizontal = getSpacing().s),
            isLoading = isLoading,
            scrollable = true,
            animationDurationMillis = 150,
            content = {
                LoadingTicketsContent(purchasedTickets, isLoading, analytics, state)
            }
        )
        // Full-width bottom button whose click goes to onCancel.
        labeledButton(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = getSpacing().s,
                    end = getSpacing().s,
                    bottom = getSpacing().s,
                ),
            text = stringResource(app.meep.R.string.bcn_route_not_found_action),
            onClick = onCancel
        )
    }
    // Keyed on the current cancellation state, so replacing state.value runs the theme's content
    // transform; the content itself reads the shared holder.
    AnimatedContent(
        targetState = state.value,
        label = "",
        transitionSpec = getTransitions().contentTransform
    ) { targetState: CancelTicketState ->
        TicketsStateContent(state, onSelect, analytics)
    }
}

/**
 * Empty-list layout: a message, a centered image, a divider and a full-width description,
 * separated by large, then large, then small theme spacers.
 */
@Composable
fun EmptyTicketsContent() {
    Column(
        modifier = Modifier,
    ) {
        BodyText(
            text = stringResource(app.meep.R.string.bcn_route_no_available_tickets_title)
        )
        FixedSpacer(height = AppTheme.LocalAppSpacing.current.l)
        // Only the image is centered; the texts keep the column's default start alignment.
        Image(
            painter = painterResource(2131231600),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        FixedSpacer(height = AppTheme.LocalAppSpacing.current.l)
        SectionDivider()
        FixedSpacer(height = AppTheme.LocalAppSpacing.current.s)
        BodyText(
            text = stringResource(R.string.tickets_list_description),
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Confirmation dialog for cancelling a ticket. The primary button runs action, and the secondary
 * button, labelled with the common cancel text, runs dismissAction. onDismiss is passed on as the
 * dialog's dismiss handler.
 */
@Composable
fun CancelTicketDialog(
    onDismiss: () -> Unit,
    action: TicketClickAction,
    dismissAction: DismissAction
) {
    TwoButtonAlertDialog(
        title = stringResource(R.string.bcn_route_cancel_ticket_dialog_title),
        message = stringResource(R.string.bcn_route_cancel_ticket_dialog_description),
        secondaryText = stringResource(app.R.string.common_cancel),
        onDismiss = onDismiss,
        onPrimaryButtonClick = action,
        onSecondaryButtonClick = dismissAction
    )
}

/**
 * Card for one purchased ticket. For example, quantity 2 and name Single give the title "2x
 * Single".
 */
@Composable
fun TicketCard(ticket: PurchasedProduct.Ticket, onSelect: (PurchasedProduct.Ticket) -> Unit) {
    // The redemption code is the argument to the subtitle's format string.
    AppCard(
        icon = AppTheme.LocalAppIcons.current.ticket,
        title = "${ticket.quantity}x ${ticket.name}",
        subtitle = stringResource(app.meep.R.string.bcn_route_available_ticket_card_redeem_code_title,
            ticket.redemptionCode),
        caption = null,
        tagLabel = stringResource(if (ticket.isCancelable) 2131951805 else 2131951882),
        tag = if (ticket.isCancelable) {
            // Chosen when isCancelable is true, together with the first tag label and a visible
            // button. Otherwise the card gets Tag.Error, the second label and no button.
            Tag.Success
        } else {
            Tag.Error
        },
        buttonLabel = stringResource(app.meep.R.string.bcn_route_cancel_action_cta),
        showButton = ticket.isCancelable,
        onClick = TicketSelectAction(onSelect, ticket)
    )
}
