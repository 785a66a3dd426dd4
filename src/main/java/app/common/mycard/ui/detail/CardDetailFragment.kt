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
     * Reloads on every resume, not once in onViewCreated, so the card is fetched again when
     * returning from the digital card flow or from the background.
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
                    // Runs only when the removal is confirmed in the dialog.
                    viewModel.deleteCard(paymentMethodToken)
                }
            }
        }

        observe(viewModel.paymentMethod) { resource ->
            binding.progressBar.isVisible = resource is Resource.Loading
            when (resource) {
                is Resource.Success -> showPaymentMethod(resource.data)
                is Resource.Failure -> {
                    resource.error
                    showError()
                }
                else -> Unit
            }
        }

        observe(viewModel.delete) { resource ->
            binding.materialButtonDelete.isEnabled = resource !is Resource.Loading
            when (resource) {
                is Resource.Success -> {
                    resource.data
                    // Only after the delete succeeds is the screen left, since the card shown here
                    // no longer exists.
                    findNavController().popBackStack()
                }
                is Resource.Failure -> {
                    resource.error
                    binding.root.showError(R.string.something_wrong)
                }
                else -> Unit
            }
        }
    }

    private fun showPaymentMethod(paymentMethod: PaymentMethod) {
        // Only transport cards can be shown here; any other payment method type crashes the screen
        // instead of rendering partially.
        if (paymentMethod !is PaymentMethod.TransportCard) {
            throw IllegalStateException("PaymentMethod $paymentMethod not supported")
        }
        binding.bind(paymentMethod) {
            analytics.recordPaymentBlockCardSwipeActivationManually()
            findNavController().navigate(CardDetailFragmentDirections.actionCardDetailFragmentToDetailDigitalCardNavGraph())
        }
    }

    private fun showError() {
        MessageDialog(binding.root.context)
            .apply {
                cancelable(false)
                title(R.string.something_wrong)
                message(R.string.payment_method_message_error)
                // Retry repeats the same fetch for the same token; the dialog cannot be dismissed
                // otherwise, so the user must retry or leave.
                positiveButton(R.string.retry_button) {
                    viewModel.getPaymentMethod(paymentMethodToken)
                }
                // Backing out leaves the screen because it has no card to show.
                negativeButton {
                    findNavController().popBackStack()
                }
            }
            .show()
    }
}
