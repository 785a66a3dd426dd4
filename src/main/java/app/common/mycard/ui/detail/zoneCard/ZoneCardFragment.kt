/*
 * Shows the zone card screen as Compose content inside a fragment and turns each screen callback
 * into a navigation action. The card's payment method token comes from the navigation arguments.
 * It is passed both to the screen and to the top-up destination. Both top-up callbacks go through
 * openTopUp and differ only in the TopUpMethod they pass.
 */
package app.common.mycard.ui.detail.zoneCard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.mycard.ui.TopUpWebViewActivity.TopUpMethod
import app.meep.R
import ja.setup
import androidx.navigation.fragment.findNavController
import m5.TopUpDirections
import p9.navigateTo
import scaffold.ScreenScaffold

class ZoneCardFragment : Fragment() {

    private val args: ZoneCardFragmentArgs by navArgs()
    /**
     * The token is read lazily because navArgs reads the fragment's arguments, which can't be read
     * during construction. The first read caches the value for later calls.
     */
    val paymentMethodToken by lazy { args.zoneCard.token }

    fun openTopUp(method: TopUpMethod) {
        // The third TopUpDirections argument is always null here.
        findNavController().navigateTo(TopUpDirections(paymentMethodToken, method, null))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            ScreenScaffold {
                ZoneCardScreen(
                    paymentMethodToken = paymentMethodToken,
                    callbacks = ZoneCardScreenCallbacks(
                        onHelpClick = { findNavController().navigateUp() },
                        onHistoryClick = { findNavController().navigate(ActionOnlyNavDirections(R.id.transactionsHistory)) },
                        onTopUpClick = { openTopUp(TopUpMethod.VOUCHER) },
                        onTopUpWithCreditCardClick = { openTopUp(TopUpMethod.CREDIT_CARD) },
                        onMenuClick = { findNavController().navigateUp() },
                    ),
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setup runs after super.onViewCreated, so the view already exists when it is called.
        setup(this)
    }
}
