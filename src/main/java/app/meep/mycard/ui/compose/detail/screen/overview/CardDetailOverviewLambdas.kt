/*
 * Defines two MainLambda values that render CardDetailScreen from fixed inputs: a FLEX card with
 * status CAN_NOT_LINK, transactions loaded successfully with zero entries, and delete idle. Every
 * callback is a no-op, and the hide-or-show option is enabled. The first value passes empty
 * purchased and for-sale product lists. The second reuses the first one's mainLambda, so both show
 * the same label-and-image column. It differs only by passing one sample purchased product and one
 * sample product for sale.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.meep.mycard.R
import app.meep.mycard.ui.compose.detail.CardDetailScreenCallbacks
import app.meep.mycard.ui.compose.detail.composables.createFakeTorbeRa
import app.meep.mycard.ui.compose.detail.composables.fakeZoneCardProduct
import app.meep.mycard.ui.compose.detail.composables.fakeZoneCardPurchasedProduct
import app.meep.mycard.ui.model.TalvoriaStatus
import app.meep.mycard.ui.model.TorbeRaType
import app.ui.layout.ModifiedSpacer
import app.theme.LocalAppSpacing
import app.tracking.events.Observers
import app.ui.LabelText

/**
 * Both product lists are empty here, so the screen is drawn with no purchased or purchasable
 * items. The transaction list is also empty, but its state is Success rather than a loading state.
 */
internal val CardDetailOverviewLambdas: MainLambda = MainLambda(
    mainLambda = {
        Column(
            modifier = Modifier.padding(all = LocalAppSpacing.current.s),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Unlike the header variant, this column has padding but no fillMaxWidth, so it is
            // only as wide as its content.
            LabelText(text = stringResource(R.string.card_detail_overview_order_card_title))
            ModifiedSpacer(height = LocalAppSpacing.current.xxxs, modifier = null)
            Image(painter = painterResource(id = R.drawable.detail_tap_card_ic), contentDescription = null)
        }
    },
    mainComponent = {
        CardDetailScreen(
            card = createFakeTorbeRa(TorbeRaType.FLEX),
            talvoriaStatus = TalvoriaStatus.CAN_NOT_LINK,
            purchasedProducts = emptyList(),
            productsForPurchase = emptyList(),
            transactionsState = ViewState.CardReady.TransactionsState.Success(transactions = emptyList()),
            deleteState = ViewState.CardReady.DeleteState.Idle,
            observers = Observers.NO_OP,
            callbacks = CardDetailScreenCallbacks.noOp,
            onProductClicked = { _, _ -> },
            onExpandShopClicked = { },
            onMapClicked = { },
            onExpandCardProductClicked = { _, _ -> },
            cardDetailsHideOrShowEnabled = true,
            onCardHideOrShowClicked = { },
            onCardHideOrShowDismiss = { },
            onCardHideOrShowConfirm = { },
        )
    }
)

/**
 * Keep this declaration below CardDetailOverviewLambdas. Top-level properties in one file are
 * initialized in declaration order, and this one reads that property's mainLambda. Apart from the
 * two one-element product lists, the arguments match the first value, so a change to one call
 * usually needs the same change in the other.
 */
internal val CardDetailOverviewWithServicesLambdas: MainLambda = MainLambda(
    mainLambda = CardDetailOverviewLambdas.mainLambda,
    mainComponent = {
        CardDetailScreen(
            card = createFakeTorbeRa(TorbeRaType.FLEX),
            talvoriaStatus = TalvoriaStatus.CAN_NOT_LINK,
            purchasedProducts = listOf(fakeZoneCardPurchasedProduct),
            productsForPurchase = listOf(fakeZoneCardProduct),
            transactionsState = ViewState.CardReady.TransactionsState.Success(transactions = emptyList()),
            deleteState = ViewState.CardReady.DeleteState.Idle,
            observers = Observers.NO_OP,
            callbacks = CardDetailScreenCallbacks.noOp,
            onProductClicked = { _, _ -> },
            onExpandShopClicked = { },
            onMapClicked = { },
            onExpandCardProductClicked = { _, _ -> },
            cardDetailsHideOrShowEnabled = true,
            onCardHideOrShowClicked = { },
            onCardHideOrShowDismiss = { },
            onCardHideOrShowConfirm = { },
        )
    }
)
