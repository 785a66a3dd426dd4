/*
 * Shows the user's payment cards in a list and turns each card action into navigation or a view
 * model call. onResume and the retry button call fetchCards, and the cardsList flow sets the
 * visibility of the loading, list, empty, subtitle and error views. The events stream opens error
 * dialogs or add-card flows. Adapter callbacks go to the card status screen, or ask the view model
 * to update or remove a card and navigate once that succeeds. When the card provider reports
 * upcoming bookings, they first copy booking and token data into the card store, then open the
 * upcoming-trip screen.
 */
package app.common.mycard.ui.list

import analytics.trackScreen
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import app.common.mycard.ui.CardMessageSource
import app.common.mycard.ui.UpcomingTripDirection
import app.common.databinding.FragmentMyCardListBinding
import app.common.mycard.ui.model.ItemPaymentMethod
import app.common.mycard.ui.model.hasPaymentMethods
import app.meep.R
import app.meep.common.models.cards.PaymentMethodView
import app.meep.domain.common.state.Resource
import app.meep.domain.models.paymentmethod.ZonePaymentMethod
import cardlist.AddTallinjaCardDirection
import cardlist.CardStatusDirection
import cardlist.MyCardListAdapter
import cardlist.MyCardListEvent
import cardlist.MyCardListViewModel
import cards.CardProvider
import cards.CardStore
import cards.ScreenName
import config.FeatureConfig
import dialogs.ErrorDialogDirection
import extensions.context
import extensions.navigateSafe
import livedata.observe
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.LoggerHolder
import messages.MessageHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import views.dividerColor
import viewutils.gone
import viewutils.show
import snackbar.showInfoSnackbar
import snackbar.showSnackbar
import by.kirich1409.viewbindingdelegate.viewBinding

class MyCardListFragment : Fragment(R.layout.fragment_my_card_list) {

    val binding: FragmentMyCardListBinding by viewBinding(FragmentMyCardListBinding::bind)

    val viewModel: MyCardListViewModel by viewModel()

    private val repository: FeatureConfig by inject()
    private val messageHandler: MessageHandler by inject()

    init {
        // Runs once per fragment instance at construction, before any view exists, so recreating
        // only the view does not track the screen again.
        trackScreen(ScreenName.MyCard.CardList)
    }

    companion object {
        /**
         * Private extensions inside the companion still reach the fragment's members. Only a
         * Resource.Success result leads anywhere; loading and failure results from removeZoneCard
         * are ignored here.
         */
        private fun MyCardListFragment.removeCard(zoneCard: PaymentMethodView) {
            observe(viewModel.removeZoneCard(zoneCard)) {
                if (it is Resource.Success) {
                    navigateWithTitle(
                        R.string.card_details_upcoming_trip,
                        zoneCard
                    )
                }
            }
        }

        private fun MyCardListFragment.updateCard(zoneCard: PaymentMethodView) {
            // Same pattern as removeCard: the status screen opens only after updateZoneCard
            // reports success.
            observe(viewModel.updateZoneCard(zoneCard)) {
                if (it is Resource.Success) {
                    navigateWithTitle(
                        R.string.card_details_upcoming_trip,
                        zoneCard
                    )
                }
            }
        }

        /**
         * Every caller passes R.string.card_details_upcoming_trip. The card's token becomes the
         * second argument of CardStatusDirection, and the third is always null.
         */
        private fun MyCardListFragment.navigateWithTitle(
            @StringRes strStatusTitle: Int,
            zoneCard: PaymentMethodView
        ) {
            val controller = findNavController()
            val statusTitle = getString(strStatusTitle)
            val zoneCardToken = zoneCard.token
            controller.navigate(
                CardStatusDirection(
                    statusTitle,
                    zoneCardToken,
                    null
                )
            )
        }
    }

    private val cardProvider: CardProvider by inject()
    private val cardStore: CardStore by inject()
    private val cardSource: CardMessageSource by inject()

    /**
     * The adapter is created lazily, on first access when onViewCreated assigns it to the list.
     * Because of this, repository.isCardClickEnabled is read once per fragment, not on each
     * refresh.
     */
    private val cardAdapter: MyCardListAdapter by lazy {
        MyCardListAdapter(
            onClickListener = {
                navigateWithTitle(
                    R.string.card_details_upcoming_trip,
                    it
                )
            },
            editClickListener = {
                updateCard(it)
            },
            onAddClickListener = {
                val upcomingBookings = cardProvider.getUpcomingBookings(it).value
                when {
                    // Reads only the provider's current value, so a null value is treated the same
                    // as having no bookings.
                    upcomingBookings != null && upcomingBookings.isNotEmpty() -> {
                        // At most one of the two tokens is non-null for a given card. A
                        // DigitalTransportCard fills only this one, a VirtualizedTransportCard
                        // fills only the next one, and any other type leaves both null.
                        val digitalTransportToken = when (it.type) {
                            is ZonePaymentMethod.Type.DigitalTransportCard -> (it.type as ZonePaymentMethod.Type.DigitalTransportCard).tokenSpiTxId
                            else -> null
                        }
                        // toList hands the store a new list, not the provider's own collection.
                        cardStore.setUpcomingBookings(upcomingBookings.toList())
                        val virtualizedTransportToken = when (it.type) {
                            is ZonePaymentMethod.Type.VirtualizedTransportCard -> (it.type as ZonePaymentMethod.Type.VirtualizedTransportCard).tokenSpiTxId
                            else -> null
                        }
                        cardStore.setTokenTxIdDGT(digitalTransportToken.orEmpty())
                        cardStore.setTokenTxIdVGT(virtualizedTransportToken.orEmpty())
                        // This local copy shadows the injected property and holds the same
                        // instance.
                        val repository = repository
                        cardStore.setDgtEnabled(repository.digitalTransportCardEnabled)
                        cardStore.setVgtEnabled(repository.virtualizedTransportCardEnabled)
                        val navController = findNavController()
                        // The add action passes the last booking's end time, while the panic
                        // action passes the first booking's.
                        val endTime = upcomingBookings.last().trip.endTime
                        navController.navigate(UpcomingTripDirection(endTime))
                    }
                    else -> {
                        val status = it.status
                        when {
                            // With no upcoming bookings, a card whose status cannot be purchased
                            // goes to the status screen. Every other card is handed to the view
                            // model's empty-payment-method handling.
                            !status.canBePurchased -> navigateWithTitle(
                                R.string.card_details_upcoming_trip,
                                it
                            )
                            else -> viewModel.onEmptyPaymentMethodSelected(it)
                        }
                    }
                }
            },
            panicClickListener = {
                cardProvider.getUpcomingBookings(it).value
                    .takeIf { !it.isNullOrEmpty() }
                    ?.let { upcomingBookings ->
                        val transit = upcomingBookings.firstOrNull()
                        // takeIf has already filtered out null and empty lists, so firstOrNull
                        // finds a booking here. When it returns null, the elvis branch below opens
                        // the status screen instead.
                        val endTime = transit?.trip?.endTime
                        findNavController()
                            .navigate(UpcomingTripDirection(endTime!!))
                    }
                    ?: navigateWithTitle(
                        R.string.card_details_upcoming_trip,
                        it
                    )
            },
            removeConfirmedClickListener = { removeCard(it) },
            isClickEnabled = repository.isCardClickEnabled,
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model's events are observed here and handled one by one.
        observe(viewModel.events) {
            when (it) {
                is MyCardListEvent.ShowError -> {
                    val navController = findNavController()
                    val resourceString = it.errorMessage
                    navController.navigateSafe(ErrorDialogDirection(resourceString, null))
                }
                is MyCardListEvent.AddPaymentMethod -> {
                    val zoneCard = it.paymentMethod
                    when {
                        // The type checks run in order and the first match wins. Only the TorbeRa
                        // branch passes the card's token into its destination. A type that matches
                        // none of them has its token sent back to the view model.
                        zoneCard.type is ZonePaymentMethod.Type.DigitalTransportCard -> {
                            LoggerHolder.logger?.info("Open DigitalCard add screen")
                            val navController = findNavController()
                            navController.navigate(ActionOnlyNavDirections(R.id.action_myCardListFragment_to_create_digital_card_nav_graph))
                        }
                        zoneCard.type is ZonePaymentMethod.Type.VirtualizedTransportCard -> {
                            LoggerHolder.logger?.info("Open VirtualCard add screen")
                            val navController = findNavController()
                            navController.navigate(ActionOnlyNavDirections(R.id.action_myCardListFragment_to_create_virtual_card_nav_graph))
                        }
                        zoneCard.type is ZonePaymentMethod.Type.TorbeRa -> {
                            LoggerHolder.logger?.info("Open Add Zaldevex Card screen")
                            val navController = findNavController()
                            navController.navigate(AddTallinjaCardDirection(zoneCard.token, null))
                        }
                        zoneCard.type is ZonePaymentMethod.Type.AlsaPlusCard -> {
                            LoggerHolder.logger?.info("Open Add AlsaPlus Card screen")
                            val navController = findNavController()
                            navController.navigate(ActionOnlyNavDirections(R.id.action_myCardListFragment_to_add_alsa_plus_nav_graph))
                        }
                        else -> {
                            viewModel.onZonePaymentMethodTokenAvailable(
                                zoneCard.token
                            )
                        }
                    }
                }
                is MyCardListEvent.ShowMessage -> {
                    // A ShowMessage event carries data, but none of it reaches the handler: show
                    // is called with null.
                    messageHandler.show(null)
                }
            }
        }

        // Each Resource state sets the visibility of the views itself, so the screen reflects only
        // the latest emission. Collection runs in the view lifecycle scope and stops when the view
        // is destroyed.
        viewModel.cardsList.onEach { status ->
            if (status is Resource.Loading) {
                binding.loading.show()
                binding.rvCards.gone()
                binding.emptyView.gone()
                binding.subtitle.gone()
                binding.errorView.gone()
                binding.availableTitlesButton.gone()
            }

            if (status is Resource.Success) {
                val list = status.data
                binding.loading.gone()
                cardAdapter.submitList(list)
                binding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                // Example for the subtitle: a list holding an AlsaPlusCard item and an empty
                // AlsaPlus slot leaves one item after the filter, so the subtitle is hidden.
                // Adding an empty DigitalTransportCard slot leaves two, so it shows. The
                // availableTitlesButton is not touched on success and keeps the state an earlier
                // branch gave it.
                binding.rvCards.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                // The subtitle needs more than one entry besides the empty Alsa Plus slot
                binding.subtitle.visibility =
                    if (list.isNotEmpty() &&
                        list.any { it !is ItemPaymentMethod.Card.AlsaPlusCard } &&
                        list.filter {
                            (it as? ItemPaymentMethod.EmptyPaymentMethod)?.zonePaymentMethod?.type != ZonePaymentMethod.Type.AlsaPlusCard
                        }.size > 1
                    ) View.VISIBLE else View.GONE
                binding.errorView.gone()
                // The info snackbar appears only when the list has entries but hasPaymentMethods
                // returns false for it. An empty list shows the empty view instead.
                if (list.isNotEmpty() && !list.hasPaymentMethods()) {
                    binding.root.showInfoSnackbar(R.string.my_card_list_empty_disclaimer)
                }
                // Called on every successful emission, and its return value is ignored.
                repository.shouldRequestReview()
            } else if (status is Resource.Failure) {
                binding.loading.gone()
                binding.rvCards.gone()
                binding.emptyView.gone()
                binding.subtitle.gone()
                binding.availableTitlesButton.gone()
                // A failure hides everything except the error view, whose retry button fetches
                // again.
                binding.errorView.show()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the list reloads when the user comes back from the add, status
        // or upcoming-trip screens.
        viewModel.fetchCards()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            binding.retry.setOnClickListener { viewModel.fetchCards() }
            // The empty view's button leaves this screen through the activity's back handling.
            binding.emptyView.setOnButtonClickListener {
                activity?.onBackPressed()
            }
            val dividerItemDecoration = DividerItemDecoration(
                view.context,
                DividerItemDecoration.VERTICAL
            )
            val divider = dividerItemDecoration.drawable
            // The default divider drawable may be null. In that case tinting is skipped, but the
            // decoration is still added.
            divider?.setTint(binding.context.dividerColor())
            binding.rvCards.addItemDecoration(dividerItemDecoration)
            // This first access creates the lazy adapter, with all the click callbacks defined
            // above.
            rvCards.adapter = cardAdapter
        }

        // Shows every message emitted by the card message source
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // launchWhenStarted pauses collection while the view is below STARTED and cancels it
            // with the view lifecycle. Snackbars therefore appear only on a visible screen.
            cardSource.messages
                .collect {
                    binding.root.showSnackbar(it.text)
                }
        }
    }
}
