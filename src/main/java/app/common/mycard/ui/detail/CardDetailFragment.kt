/*
 * Shows the detail screen for one saved transport card, picked by the token in the navigation
 * arguments. Each time the fragment resumes it asks the view model to load the payment method. The
 * observed result toggles the progress bar, draws the card through the binding extension, or opens
 * a blocking retry dialog. Deleting needs a confirmation first; the delete result then locks the
 * button while loading and leaves the screen on success. The binding extension sets the image
 * tint, the renew state, the next-voucher text, the physical-card hint and whether delete is
 * shown, and reveals the content last.
 */
package app.common.mycard.ui.detail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.databinding.FragmentCardDetailBinding
import app.meep.R
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.PaymentMethod
import bindings.string
import confirmation.showRemoveCardDialog
import dialogs.MessageDialog
import app.snackbar.showError
import by.kirich1409.viewbindingdelegate.viewBinding
import livedata.observe
import fragments.setUpView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import screentime.trackScreenTime
import tracking.PaymentBlockerEventRecorder
import tracking.PaymentMethodEventRecorder
import tracking.ScreenViewEvent
import androidx.annotation.StringRes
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

class CardDetailFragment : Fragment(R.layout.fragment_card_detail) {

    private val binding by viewBinding(FragmentCardDetailBinding::bind)

    private val args: CardDetailFragmentArgs by navArgs()
    private val viewModel: CardDetailViewModel by viewModel()

    private val analyticsScreenTime = trackScreenTime(ScreenViewEvent.MyCard.CardDetail)
    // analytics
    private val analyticsPaymentMethod: PaymentMethodEventRecorder by inject()
    private val analytics: PaymentBlockerEventRecorder by inject()

    private val paymentMethodToken: String
        get() = args.paymentMethodToken

    /**
     * Loading here rather than in onViewCreated means the card is fetched again whenever the
     * fragment resumes, for example after coming back from the digital card flow.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getPaymentMethod(paymentMethodToken)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        with(binding) {
            materialButtonDelete.setOnClickListener { clickedView ->
                showRemoveCardDialog(
                    context = clickedView.context,
                    analyticsPaymentMethod = analyticsPaymentMethod,
                    paymentMethodToken = paymentMethodToken,
                    title = string(R.string.remove_card_title),
                    message = string(R.string.remove_card_message)
                ) {
                    // Runs only after the user confirms the removal dialog; the outcome arrives
                    // through viewModel.delete below.
                    viewModel.deleteCard(paymentMethodToken)
                }
            }
        }

        // The progress bar is visible only for Loading, so both Success and Failure hide it before
        // the branch below runs.
        observe(viewModel.paymentMethod) { resource ->
            binding.progressBar.isVisible = resource is Resource.Loading
            when (resource) {
                is Resource.Success -> showPaymentMethod(resource.data)
                is Resource.Failure -> {
                    resource.error
                    // This calls the fragment's own no-argument showError, a blocking dialog, not
                    // the snackbar extension used for delete failures.
                    showError()
                }
                else -> Unit
            }
        }

        // The delete button is disabled while a request is loading, so it cannot start a second
        // delete. Any other state enables it again.
        observe(viewModel.delete) { resource ->
            binding.materialButtonDelete.isEnabled = resource !is Resource.Loading
            when (resource) {
                is Resource.Success -> {
                    resource.data
                    // After a successful delete the card no longer exists, so the screen is left.
                    findNavController().popBackStack()
                }
                is Resource.Failure -> {
                    resource.error
                    // On failure the user stays on the screen with the button enabled again, so
                    // they can try the delete once more.
                    binding.root.showError(R.string.something_wrong)
                }
                else -> Unit
            }
        }
    }

    /**
     * Only transport cards can be drawn here. Any other payment method type throws, and the throw
     * happens inside the paymentMethod observer.
     */
    private fun showPaymentMethod(paymentMethod: PaymentMethod) {
        if (paymentMethod !is PaymentMethod.TransportCard) {
            throw IllegalStateException("PaymentMethod $paymentMethod not supported")
        }
        // This lambda becomes onRenewClick. It records the analytics event and then opens the
        // digital card graph.
        binding.bind(paymentMethod) {
            analytics.recordPaymentBlockCardSwipeActivationManually()
            findNavController().navigate(CardDetailFragmentDirections.actionCardDetailFragmentToDetailDigitalCardNavGraph())
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must either retry the load with the same token
     * or go back.
     */
    private fun showError() {
        MessageDialog(binding.root.context)
            .apply {
                cancelable(false)
                title(R.string.something_wrong)
                message(R.string.payment_method_message_error)
                positiveButton(R.string.retry_button) {
                    viewModel.getPaymentMethod(paymentMethodToken)
                }
                negativeButton {
                    findNavController().popBackStack()
                }
            }
            .show()
    }
}

fun FragmentCardDetailBinding.bind(transportCard: PaymentMethod.TransportCard, onRenewClick: () -> Unit) {

    // Expired cards get a grayscale image transformation; every other card gets null, meaning no
    // transformation.
    val overlaysForType = when {
        transportCard.isExpired() -> GrayscaleTransformation()
        else -> null
    }
    // let only passes the transformation, which may be null, as the last argument of loadImage.
    overlaysForType.let { cardImage.loadImage(transportCard.imageDetailUrl, null, false, it) }
    cardSummary.bind(transportCard)

    // True when a following voucher is already queued on the card.
    val renewForVoucher = transportCard.nextVoucherOnCard != null
    if (transportCard.isRechargeable) {
        renewSubscriptionContainer.show()
        // A rechargeable card shows the renew area, but the button is disabled if a voucher is
        // queued or there is no expiration date. For example, no voucher and a set date leaves the
        // button enabled.
        if (renewForVoucher || transportCard.expirationDate == null) {
            renewSubscription.isEnabled = false
        }
        renewSubscription.setOnClickListener { onRenewClick() }
    } else {
        renewSubscriptionContainer.hide()
    }
    if (renewForVoucher) {
        followingSubscriptionText.text = transportCard.nextVoucherOnCard
        followingSubscription.show()
    }

    // A VIRTUAL card with no queued voucher shows the physical-card hint, and the text depends on
    // its status.
    if (transportCard.type == VIRTUAL && renewForVoucher.not()) {
        physicalCardInfo.show()
        physicalCardInfoText.text = getString(getRenewInfoText(transportCard))
    }

    if (transportCard.deletable) {
        materialButtonDelete.show()
    }

    // The content is shown only after every part above has been set.
    content.show()
}

/**
 * Returns the string resource for the hint. The when covers every type and every nullable status;
 * a null status maps to the empty string resource.
 */
@StringRes
private fun getRenewInfoText(transportCard: PaymentMethod.TransportCard) =
    when (transportCard.type) {
        DIGITAL -> R.string.empty  // not used
        VIRTUAL ->
            when (transportCard.status) {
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
