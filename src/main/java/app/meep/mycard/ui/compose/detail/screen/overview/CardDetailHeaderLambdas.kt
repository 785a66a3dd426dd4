/*
 * Defines a MainLambda value that pairs two composable lambdas. One lays out a padded, full-width
 * column: a label, a small spacer, then the tap-card image. The other renders CardDetailHeader for
 * a fixed adult card whose status is CAN_NOT_LINK. It passes Observers.NO_OP and empty click
 * handlers, so tapping anything in the header has no effect.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.meep.mycard.R
import app.meep.mycard.ui.compose.detail.composables.createFakeTorbeRa
import app.meep.mycard.ui.model.TalvoriaStatus
import app.meep.mycard.ui.model.TorbeRaType
import app.ui.layout.ModifiedSpacer
import app.theme.LocalAppSpacing
import app.tracking.events.Observers
import app.ui.LabelText

/**
 * Both lambdas are built once, when this top-level property is initialized, and the header inputs
 * never change. To show another card type or status, edit the arguments in mainComponent.
 */
internal val CardDetailHeaderLambdas: MainLambda = MainLambda(
        mainLambda = {
            Column(
                    modifier = Modifier
                            .fillMaxWidth()
                            .padding(all = LocalAppSpacing.current.s),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
            ) {
                LabelText(text = stringResource(id = R.string.card_detail_overview_order_card_title))
                ModifiedSpacer(height = LocalAppSpacing.current.xxxs, modifier = null)
                // A null contentDescription makes accessibility services skip this image, so only
                // the label above it is announced.
                Image(painter = painterResource(id = R.drawable.detail_tap_card_ic), contentDescription = null)
            }
        },
        mainComponent = {
            CardDetailHeader(
                    zoneCard = createFakeTorbeRa(cardType = TorbeRaType.ADULT),
                    cardStatus = TalvoriaStatus.CAN_NOT_LINK,
                    analytics = Observers.NO_OP,
                    onTopUpWithVoucherClick = { },
                    onTopUpWithCreditCardClick = { },
                    nativeTopUp = false,
                    onTopUpClick = { },
                    onWifiClick = { },
                    onBackClick = { },
                    onClickAddGPay = { },
            )
        }
)
