/*
 * Supplies the card detail overview previews with fixed data: a sample card, Observers.NO_OP as
 * the tracker, and a composable that renders CardDetailScreen from them with no add-ons, offers or
 * transactions, an idle delete state and callbacks that do nothing.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

import androidx.compose.runtime.Composable
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.mycard.ui.compose.detail.CardDetailScreenCallbacks
import app.meep.mycard.ui.model.TalvoriaStatus
import app.meep.mycard.ui.model.ZoneCard
import app.tracking.events.Observers
import app.tracking.events.Tracker

/** The previews' card and tracker, written from the previews that name them (CardDetailHeader, CardDetailOverview). */
internal fun mockZoneCard(): ZoneCard = ZoneCard.Unknown(true, PaymentMethodToken("preview"), "1234567890", "10,00 €", "Valid")

internal val asAnalytics: Tracker = Observers.NO_OP

@Composable
internal fun CardDetailScreenPreviewContent(lastProductUsed: () -> String) {
    // The transactions state is Success with an empty list, so isLoading and isError are both
    // false and the transaction list is empty.
    CardDetailScreen(
        zoneCard = mockZoneCard(), cardStatus = TalvoriaStatus.NOT_LINKED, addOns = emptyList(), offers = emptyList(),
        transactionsState = ViewState.CardReady.TransactionsState.Success(emptyList()),
        deleteState = ViewState.CardReady.DeleteState.Idle, analytics = asAnalytics, callbacks = CardDetailScreenCallbacks.noOp,
        onTransactionHistoryClick = { _, _ -> }, onAddOnClick = {}, onOfferClick = {}, onRateJourneyClick = { _, _ -> },
        nativeTopUp = true, onTopUpClick = {}, onClickAddGPay = {}, onWifiClick = null,
    )
}
