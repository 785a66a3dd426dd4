package app.common.mycard.ui.detail

import androidx.annotation.StringRes
import app.common.databinding.FragmentCardDetailBinding
import app.meep.R
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.PaymentMethod.TransportCard.TransportCardStatus.ACTIVE
import app.meep.domain.models.paymentmethod.PaymentMethod.TransportCard.TransportCardStatus.EXPIRED
import app.meep.domain.models.paymentmethod.PaymentMethod.TransportCard.TransportCardStatus.NOT_ACTIVE
import app.meep.domain.models.paymentmethod.PaymentMethod.TransportCard.TransportCardStatus.PENDING_TO_CHARGE
import app.meep.domain.models.paymentmethod.PaymentMethod.TransportCard.Type.DIGITAL
import app.meep.domain.models.paymentmethod.PaymentMethod.TransportCard.Type.VIRTUAL
import bindings.getString
import viewutils.hide
import viewutils.show
import viewutils.loadImage
import app.imagefilter.GrayscaleTransformation

/**
 * Binds a card into the detail screen; views are only ever shown here, never hidden again (except
 * the renew container), so a reused binding keeps earlier state.
 */
fun FragmentCardDetailBinding.bind(transportCard: PaymentMethod.TransportCard, onRenewClick: () -> Unit) {

    // Expired cards load their image in grayscale; any other status loads it untouched.
    val overlaysForType = when {
        transportCard.isExpired() -> GrayscaleTransformation()
        else -> null
    }
    overlaysForType.let { cardImage.loadImage(transportCard.imageDetailUrl, null, false, it) }
    cardSummary.bind(transportCard)

    val renewForVoucher = transportCard.nextVoucherOnCard != null
    if (transportCard.isRechargeable) {
        renewSubscriptionContainer.show()
        // Renewal stays visible but disabled when a voucher is already queued or there is no
        // expiration date to renew from; the click listener is still set.
        if (renewForVoucher || transportCard.expirationDate == null) {
            renewSubscription.isEnabled = false
        }
        renewSubscription.setOnClickListener { onRenewClick() }
    } else {
        renewSubscriptionContainer.hide()
    }
    // The queued voucher text is shown independently of whether the card is rechargeable.
    if (renewForVoucher) {
        followingSubscriptionText.text = transportCard.nextVoucherOnCard
        followingSubscription.show()
    }

    // Physical-card info applies only to virtual cards without a queued voucher, so
    // getRenewInfoText never sees DIGITAL from here.
    if (transportCard.type == VIRTUAL && renewForVoucher.not()) {
        physicalCardInfo.show()
        physicalCardInfoText.text = getString(getRenewInfoText(transportCard))
    }

    if (transportCard.deletable) {
        materialButtonDelete.show()
    }

    content.show()
}

@StringRes
private fun getRenewInfoText(transportCard: PaymentMethod.TransportCard) =
    when (transportCard.type) {
        DIGITAL -> R.string.empty  // not used
        VIRTUAL ->
            when (transportCard.status) {
                // Active and not active cards share the same renew message; a null status falls
                // back to the empty string.
                ACTIVE, NOT_ACTIVE
                -> R.string.card_detail_physical_renew_info
                PENDING_TO_CHARGE
                -> R.string.card_detail_physical_pending_to_charge_info
                EXPIRED
                -> R.string.card_detail_physical_expired_info
                null
                -> R.string.empty
            }
    }
