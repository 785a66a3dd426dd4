/*
 * Fills a card summary detail layout from one TransportCard. The public bind writes the card
 * number, bonus, title and validity lines, then hands the status and type lines to two private
 * helpers. The optional wrapContent flag centres the text views afterwards.
 */
package app.common.mycard.ui.detail

import app.common.databinding.CardSummaryDetailBinding
import android.view.Gravity
import app.meep.R
import app.meep.customviews.search.results.format
import app.meep.domain.models.paymentmethod.PaymentMethod.TransportCard
import app.meep.domain.models.paymentmethod.PaymentMethod.TransportCard.Type
import app.meep.domain.models.paymentmethod.PaymentMethod.TransportCard.TransportCardStatus
import ja.bindText
import p9.getString
import y7.getErrorColor
import y7.getPrimaryColor
import y7.getStringRes

fun CardSummaryDetailBinding.bind(transportCard: TransportCard, wrapContent: Boolean = false) {
    cardNumberText.text = getString(R.string.key_id, transportCard.cardNumber)
    // A null discount is replaced by the no-bonus text, so the bonus line is never left without a
    // value.
    bonusText.text = getString(
        R.string.key_bonus,
        transportCard.discount ?: getString(R.string.value_bonus_no_bonus)
    )
    cardTitle.bindText(string = transportCard.name) {
        getString(
            R.string.key_subscription_type, it
        )
    }
    // A null expiration date shows the not-activated text instead of a formatted day/month/year
    // date.
    validUntilText.text = getString(
        R.string.valid_until,
        (transportCard.expirationDate?.format("dd/MM/yyyy") ?: getString(R.string.value_valid_until_not_activated))
    )
    showStatus(transportCard)
    showType(transportCard)

    // Centering happens only when wrapContent is true. Otherwise each view keeps the gravity it
    // already had.
    if (wrapContent) {
        listOf(cardNumberText, bonusText, cardTitle, validUntilText, typeText).forEach {
            it.gravity = Gravity.CENTER
        }
        statusText.gravity = Gravity.CENTER
    }
}

private fun CardSummaryDetailBinding.showStatus(card: TransportCard) {
    // The text and colour are chosen together as a pair. PENDING_TO_CHARGE and EXPIRED use the
    // error colour, while ACTIVE, NOT_ACTIVE and a null status use the primary colour.
    val (textRes, colorValue) = when (card.status) {
        TransportCardStatus.ACTIVE -> R.string.value_status_active to getPrimaryColor()
        TransportCardStatus.PENDING_TO_CHARGE -> R.string.value_status_pending_to_charge to getErrorColor()
        TransportCardStatus.EXPIRED -> R.string.value_status_expired to getErrorColor()
        TransportCardStatus.NOT_ACTIVE -> R.string.value_status_not_activated to getPrimaryColor()
        // A missing status still writes the status label, followed by the empty string resource.
        null -> R.string.empty to getPrimaryColor()
    }

    // The label and the value are joined with a single space.
    statusText.text = "${root.getStringRes(R.string.key_status)} ${getString(textRes)}"
    statusText.setTextColor(colorValue)
}

private fun CardSummaryDetailBinding.showType(card: TransportCard) {
    // The when has no else branch, so a new Type value stops this from compiling until it gets a
    // string here.
    val typeRes = when (card.type) {
        Type.DIGITAL -> R.string.value_type_digital
        Type.VIRTUAL -> R.string.value_type_physical
    }

    typeText.text = getString(R.string.key_type, getString(typeRes))
}
