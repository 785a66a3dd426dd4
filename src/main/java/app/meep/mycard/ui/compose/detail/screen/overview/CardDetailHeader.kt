/*
 * Builds the card detail header as one column: the card info, an optional note when the card can't
 * take payments, the wallet-link status, top-up buttons and an optional Wi-Fi activation button.
 * Every action goes out through caller-supplied lambdas. The only local state is a remembered
 * flag. The Wi-Fi button sets that flag, and once it is set the column also shows
 * PremiumWifiWebView, with onBackClick passed to it.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.meep.mycard.R
import app.meep.mycard.ui.compose.detail.composables.CardInfoUI
import app.meep.mycard.ui.compose.detail.composables.PremiumWifiWebView
import app.meep.mycard.ui.model.TalvoriaStatus
import app.meep.mycard.ui.model.ZoneCard
import app.ui.buttons.button
import app.ui.layout.FixedSpacer
import ui.AppCard
import app.ui.LabelText
import app.theme.AppTheme
import app.tracking.events.Tracker

/**
 * The value of cardStatus picks the wallet section. LINKED shows a check label, NOT_LINKED shows
 * the add-to-Google-Pay card, and any other value shows neither. The nativeTopUp flag picks
 * between one top-up button and a pair of voucher and pay buttons. While showDeleteLoading is
 * true, every top-up button is disabled.
 */
@Composable
fun CardDetailHeader(
    zoneCard: ZoneCard,
    cardStatus: TalvoriaStatus,
    analytics: Tracker,
    onTopUpWithVoucherClick: () -> Unit,
    onTopUpWithCreditCardClick: () -> Unit,
    nativeTopUp: Boolean,
    onTopUpClick: () -> Unit,
    onWifiClick: (() -> Unit)?,
    onBackClick: () -> Unit,
    onClickAddGPay: () -> Unit,
    showDeleteLoading: Boolean = false,
) {
    // The flag survives recomposition. Nothing in this function sets it back to false, so after
    // the first Wi-Fi tap the web view stays composed until this header leaves the composition.
    val isWifiButtonClicked = remember { mutableStateOf(false) }
    val spacing = AppTheme.LocalAppSpacing.current

    Column(
        modifier = Modifier
            .padding(start = spacing.s, end = spacing.s),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CardInfoUI(zoneCard)

        if (!zoneCard.acceptPayments) {
            FixedSpacer(spacing.s)
            LabelText(text = stringResource(R.string.persons_card_cant_be_used_for_payments))
        }

        // For LINKED, SpaceBetween is used; otherwise End. For any status other than LINKED the
        // inner row has no content, so this row takes up no visible space.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (cardStatus == TalvoriaStatus.LINKED) Arrangement.SpaceBetween else Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                verticalAlignment = Alignment.Top,
            ) {
                if (cardStatus == TalvoriaStatus.LINKED) {
                    LabelText(text = stringResource(R.string.added_to_your_wallet))
                    Image(painter = painterResource(R.drawable.ic_baseline_check_circle_24), contentDescription = null)
                }
            }
        }

        // This is the inverse of the linked check above. A LINKED card never shows this prompt.
        if (cardStatus == TalvoriaStatus.NOT_LINKED) {
            val contentDisabled = AppTheme.LocalAppColors.current.contentDisabled
            FixedSpacer(spacing.s)
            AppCard(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    onClickAddGPay()
                },
                border = BorderStroke(1.dp, contentDisabled),
            ) {
                Row(modifier = Modifier.padding(horizontal = AppTheme.LocalAppSpacing.current.m), verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        modifier = Modifier.height(52.dp),
                        painter = painterResource(id = R.drawable.g_pay),
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                    )
                    Spacer(Modifier.width(AppTheme.LocalAppSpacing.current.s))
                    LabelText(
                        text = stringResource(R.string.add_to_your_google_pay_wallet),
                        textAlign = TextAlign.Start,
                    )
                    // This weighted spacer takes all the width left over, so the arrow icon always
                    // sits at the end edge of the card whatever the label length.
                    Spacer(Modifier.weight(1f))
                    Icon(modifier = Modifier.size(22.dp), painter = painterResource(R.drawable.ic_baseline_arrow_forward_24), contentDescription = null)
                }
            }
        }

        FixedSpacer(spacing.s)

        // With nativeTopUp true, one button calls onTopUpClick and onTopUpWithVoucherClick and
        // onTopUpWithCreditCardClick are never wired. With false, the reverse holds.
        if (nativeTopUp) {
            button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.top_up_card),
                onClick = onTopUpClick,
                enabled = !showDeleteLoading,
            )
        } else {
            button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.vouchernumber),
                onClick = onTopUpWithVoucherClick,
                enabled = !showDeleteLoading,
            )
            FixedSpacer(spacing.s)
            button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.pay),
                onClick = onTopUpWithCreditCardClick,
                enabled = !showDeleteLoading,
            )
        }

        // Passing null for onWifiClick hides the activation button, so the web view can then never
        // be opened from this header.
        if (onWifiClick != null) {
            FixedSpacer(spacing.s)
            // Keying remember on onWifiClick rebuilds the wrapper only when the caller passes a
            // different lambda. The flag is set before the callback runs, so the web view is
            // requested even if the callback triggers other work.
            val wifiClick = remember(onWifiClick) {
                {
                    isWifiButtonClicked.value = true
                    onWifiClick()
                }
            }

            // This button sets no enabled value, so unlike the top-up buttons it stays clickable
            // while showDeleteLoading is true.
            button(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.aktivera),
                onClick = wifiClick,
            )
        }

        if (isWifiButtonClicked.value) {
            PremiumWifiWebView(onBackClick)
        }
    }
}

/**
 * The preview uses NOT_LINKED, nativeTopUp false and a non-null onWifiClick. It therefore shows
 * the Google Pay card, the voucher and pay buttons, and the activation button.
 */
@Preview
@Composable
private fun CardDetailHeaderPreview() {
    AppTheme {
        CardDetailHeader(
            zoneCard = mockZoneCard(),
            cardStatus = TalvoriaStatus.NOT_LINKED,
            analytics = asAnalytics,
            onTopUpWithVoucherClick = { },
            onTopUpWithCreditCardClick = {},
            onWifiClick = {},
            nativeTopUp = false,
            onTopUpClick = { },
            onBackClick = {},
            onClickAddGPay = {},
        )
    }
}
