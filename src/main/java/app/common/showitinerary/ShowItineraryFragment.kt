/*
 * Shows one itinerary as a route on a map with a collapsible bottom sheet of details, and turns
 * commands from its view model into dialogs, snackbars, tooltips and navigation. onViewCreated
 * builds the views, adds a new map child fragment and starts collecting view model streams. The
 * itinerary is drawn only after the map reports it has loaded: onMapLoaded then observes the
 * itinerary and feeds each successful result to the details sheet and the map. The mapReady flag,
 * the lazily inflated details binding and the parking collector job are the state these steps
 * share.
 */
package app.common.showitinerary

import snackbar.showSnackbar
import analytics.AnalyticsScreen
import analytics.ItineraryActions
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.databinding.ContentItineraryDetailsBinding
import app.common.databinding.FragmentShowItineraryBinding
import app.common.showitinerary.ShowItineraryViewModel.Command
import app.meep.R
import app.meep.customviews.search.results.SearchResultView
import app.meep.customviews.search.results.toSearchResult
import app.meep.domain.common.state.Resource
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.itinerary.getTransportModes
import app.meep.map.google.GoogleMapFragment
import base.BaseFragment
import bottomsheet.BottomSheetCallbackAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import controllers.MapReadyController
import dialogs.MessageDialog
import viewutils.gone
import extensions.setOnSafeClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import viewutils.visible
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import legs.LegView
import androidx.compose.material3.SheetState
import logos.LogoResolver
import map.MapContract
import map.MapFragmentContract
import map.OnMapLoadedListener
import app.common.showitinerary.DialogProvider
import navigation.DismissReason
import navigation.FlowViewModel
import navigation.NavigatorContract
import livedata.observe
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import parking.ParkingDialog
import payment.PaymentMethodFragment
import paymentmethods.PaymentMethodDialog
import app.theme.AppTheme
import tooltips.TooltipPosition
import tooltips.showTooltip
import utils.dpToPx
import utils.trackScreen

/**
 * Implements OnMapLoadedListener so that mapReadyController can call back into onMapLoaded once
 * the map child fragment is usable.
 */
class ShowItineraryFragment : BaseFragment(R.layout.fragment_show_itinerary), OnMapLoadedListener {

    ///region Members
    private lateinit var mapFragment: MapFragmentContract
    /**
     * Assigned in onViewCreated; its peekHeight becomes the map's bottom padding.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    /**
     * Stays false until onMapLoaded, so sheet movements before the map has loaded leave the
     * padding alone.
     */
    private var mapReady = false
    private val binding by viewBinding(FragmentShowItineraryBinding::bind)
    private val flowViewModel: FlowViewModel by sharedViewModel()
    /**
     * The itinerary from the navigation arguments is passed to the view model as a construction
     * parameter; the delegate is resolved on first access, when args can already be read.
     */
    private val viewModel: ShowItineraryViewModel by viewModel { parametersOf(args.itinerary) }
    private val args: ShowItineraryFragmentArgs by navArgs()
    /**
     * Receives pause, resume and dismiss events from this screen.
     */
    private val analyticsShowItinerary: FlowViewModel by sharedViewModel()
    private val legsAdapter: LegsAdapter by inject()
    private val logoResolver: LogoResolver by inject()
    private val mapReadyController: MapReadyController by inject()
    private val dialogProvider: DialogProvider by inject()
    private val navigator: NavigatorContract by inject()
    private val actions: ItineraryActions by inject()
    /**
     * Cached details binding; null before the first read and after onDestroyView, so each new view
     * inflates its own copy.
     */
    private var detailsBinding: ContentItineraryDetailsBinding? = null
    /**
     * Holds the automatic parking collector so that a later itinerary can cancel it before
     * starting another.
     */
    private var parkingJob: Job? = null

    /**
     * Runs once per fragment instance, not once per created view.
     */
    init {
        trackScreen(AnalyticsScreen.ShowItinerary)
    }

    /**
     * The details layout is inflated into the bottom sheet content on first use for each view. Because of
     * that, binding must already be available, so this may only be read once the view exists.
     */
    private val itineraryDetailsBinding: ContentItineraryDetailsBinding
        get() = detailsBinding ?: ContentItineraryDetailsBinding.inflate(
            layoutInflater,
            binding.bottomSheet.bottomSheetContent,
            true
        ).also {
            // The info icon is hidden, but clicks on the info area still go to
            // viewModel.onInfoClick.
            it.searchResult.binding.ivInfo.isVisible = false
            it.searchResult.setOnInfoClickListener { viewModel.onInfoClick() }
            // Caching matters because inflate attaches to the sheet content; inflating on every
            // read would add another copy of the layout each time.
            detailsBinding = it
        }
    private val searchResultView: SearchResultView get() = itineraryDetailsBinding.searchResult
    /**
     * Each leg click fetches that leg's LiveData and attaches a new LegObserver bound to the
     * clicked view, so repeated clicks add further observers.
     */
    private val legClickHandler = { transitLeg: ItineraryLeg.TransitLeg, view: LegView ->
        val legLiveData = viewModel.getItineraryLegLiveData(transitLeg)
        observe(legLiveData, LegObserver(legLiveData, this, view, transitLeg))
        Unit
    }
    /**
     * Maps sheet changes inside the legs list to expand and collapse actions; all other states are
     * ignored. The trailing Unit gives the lambda the Unit result type.
     */
    private val sheetStateHandler = { state: SheetState ->
        when (state) {
            SheetState.EXPANDED -> actions.onExpand()
            SheetState.COLLAPSED -> actions.onCollapse()
            else -> Unit
        }
        Unit
    }
    ///endregion

    ///region Life Cycle
    override fun onPause() {
        super.onPause()
        analyticsShowItinerary.onPause()
    }

    override fun onResume() {
        super.onResume()
        analyticsShowItinerary.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached binding, which belongs to the destroyed view.
        detailsBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The Compose content receives the same ItineraryActions as the legs and the payment
        // method change handler.
        binding.flightView.setContent {
            AppTheme {
                SheetContent(itineraryActions = actions)
            }
        }

        // A fresh map fragment is created and swapped into the container for every view;
        // showItineraryOnMap depends on it being a GoogleMapFragment.
        mapFragment = GoogleMapFragment()
        childFragmentManager.commit {
            replace(R.id.on_demand_map_container, mapFragment)
        }
        mapReadyController.attach(viewLifecycleOwner, mapFragment, this)

        binding.btnBack.setOnClickListener {
            dismiss()
        }

        // The sheet cannot be hidden and starts collapsed; every callback from the adapter
        // recomputes the map padding.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.bottomSheet).also {
            it.isHideable = false
            it.state = BottomSheetBehavior.STATE_COLLAPSED
            it.addBottomSheetCallback(BottomSheetCallbackAdapter { updateMapPadding() })
        }

        // Reading searchResultView here is what first inflates the details layout into the sheet.
        searchResultView.setOnSafeClickListener {
            viewModel.onSearchResultClick()
        }
        binding.selectJourney.setOnClickListener {
            viewModel.onSelectJourneyClick()
        }

        // Shows or hides the payment method container to match the view model.
        observe(viewModel.paymentMethodsVisible) { showPaymentMethods ->
            binding.paymentMethod.isVisible = showPaymentMethods
        }

        // Commands are collected on the view's lifecycle scope. They keep arriving until the
        // view is destroyed.
        viewModel.commands.asSharedFlow()
            .onEach { it.handleCommand() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Collection pauses while the view is below STARTED. Each emission opens a new dialog and
        // calls refresh right away, because show only schedules the dialog and does not wait for
        // it to close.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.showPaymentMethods.collect {
                PaymentMethodDialog().show(
                    childFragmentManager,
                    null
                )
                viewModel.refresh()
            }
        }
    }
    ///endregion

    private fun Command.handleCommand() {
        // Dispatches every command variant; the when covers each one the view model can send.
        when (this) {
            is Command.GoBack -> {
                // Navigates to the given destination first, then reports a Close dismissal and
                // closes this screen.
                navigator.navigate(findNavController(), destination)
                analyticsShowItinerary.onDismiss(DismissReason.Close)
                dismiss()
            }

            // None and Idle both end in the generic error dialog with a button that does nothing.
            Command.None, Command.Idle -> {
                MessageDialog(requireContext()).apply {
                    message(R.string.something_wrong)
                    positiveButton {}
                    show()
                }
            }

            is Command.ShowError -> {
                // A blank message falls back to the generic text, a missing one stays empty
                val errorMessage = exception?.message?.let {
                    // For example, a message of three spaces becomes the generic text, while a
                    // null exception or null message leaves errorMessage null.
                    if (it.isBlank()) getString(R.string.something_wrong) else it
                }
                MessageDialog(requireContext()).apply {
                    setMessage(message = errorMessage)
                    setPositiveButton(listener = { dismiss() })
                    show()
                }
            }

            is Command.ShowInfo -> {
                // Info, titled and code error commands all show only their message in a snackbar
                // on the fragment's root view.
                requireView().showSnackbar(message)
            }

            is Command.ShowTitled -> {
                requireView().showSnackbar(message)
            }

            is Command.ShowCodeError -> {
                requireView().showSnackbar(message)
            }

            is Command.ShowMessage -> {
                // Unlike ShowError, a null message is also replaced by the generic text here.
                val errorMessage = message.checkErrorMessage()
                MessageDialog(requireContext()).apply {
                    setMessage(message = errorMessage)
                    // The button closes the dialog and then the fragment itself.
                    setPositiveButton(listener = {
                        dismiss()
                        this@ShowItineraryFragment.dismiss()
                    })
                    show()
                }
            }

            is Command.ShowLoading -> {
                dialogProvider.showLoading()
            }

            is Command.ShowTooltip -> {
                // The tooltip text comes from a string resource and is anchored below the back
                // button.
                binding.root.showTooltip(
                    getString(stringId),
                    8000,
                    binding.btnBack to TooltipPosition.BELOW,
                    true
                )
            }
        }
    }

    /**
     * The itinerary is only observed after the map has loaded, so drawing can never run before the
     * map exists. Loading and error resources are ignored here.
     */
    override fun onMapLoaded(map: MapContract) {
        mapReady = true
        updateMapPadding()
        observe(viewModel.itineraryLiveData) {
            if (it is Resource.Success) {
                showItinerary(it.data)
                showItineraryOnMap(it.data)
            }
        }
    }

    /**
     * Runs again for each successful itinerary and replaces the payment method child fragment each
     * time.
     */
    private fun showItinerary(itinerary: Itinerary) {
        val elvaNixId = itinerary.elvaNixId
        val paymentMethodNeeded = itinerary.paymentMethodNeeded

        val paymentMethodFragment = PaymentMethodFragment.newInstance(
            elvaNixId,
            itinerary.legs.getTransportModes(),
            paymentMethodNeeded
        )
        // Binding waits until the payment method fragment has reached STARTED.
        paymentMethodFragment.lifecycleScope.launchWhenStarted {
            viewModel.bindPaymentMethod(paymentMethodFragment, itinerary)
        }
        paymentMethodFragment.onChange = PaymentMethodChangeHandler(actions)
        childFragmentManager.commit {
            replace(R.id.payment_method, paymentMethodFragment)
        }

        searchResultView.setData(itinerary.toSearchResult(logoResolver))

        // Rebinds the legs list with the shared click and sheet state handlers.
        legsAdapter.bind(itineraryDetailsBinding.itineraryLegs, itinerary.legs, legClickHandler, sheetStateHandler)
        // Automatic parking shows its dialog right away and tracks the event on every successful
        // emission that has parking.
        if (itinerary.hasAutomaticParking) {
            showAutomaticParkingDialog()
            viewModel.trackAutomaticParking()
            // A new collector is launched each time a successful itinerary arrives. The collector
            // from an earlier arrival is cancelled first.
            parkingJob?.cancel()
            parkingJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.automaticParkingState.collect {
                    // Each parking state update rebinds the current vehicle view.
                    itineraryDetailsBinding.currentVehicleView.bind(it)
                }
            }
            // The info button opens the same parking dialog again.
            itineraryDetailsBinding.parkingInfo.setOnClickInfo { showAutomaticParkingDialog() }
            itineraryDetailsBinding.parkingInfo.setLegs(itinerary.legs)
            itineraryDetailsBinding.parkingContainer.visible()
            searchResultView.setOnSafeClickListener { viewModel.onSearchResultClick() }
        } else {
            // Without automatic parking the whole parking block is hidden, and no collector is
            // started.
            itineraryDetailsBinding.parkingContainer.gone()
        }
    }

    private fun showItineraryOnMap(itinerary: Itinerary) {
        // Padding is applied before drawing so that the zoom, with its extra 100 dp margin, fits
        // the route inside the visible area.
        updateMapPadding()
        (mapFragment as GoogleMapFragment).mapDrawer.drawItinerary(itinerary)
        (mapFragment as GoogleMapFragment).mapDrawer.zoomToItinerary(requireContext().dpToPx(100))
    }

    ///region Utils
    // Keeps the map clear of the back button and of the collapsed bottom sheet
    private fun updateMapPadding() {
        // Skips the call until onMapLoaded has set the flag, because the map cannot take padding
        // before that.
        if (mapReady) {
            // Top padding is the back button's bottom edge and bottom padding is the sheet's
            // peekHeight; for example, a button ending at 120 px and a 300 px peek give padding 0,
            // 120, 0, 300.
            mapFragment.setPadding(0, binding.btnBack.bottom, 0, bottomSheetBehavior.peekHeight)
        }
    }

    /**
     * Uses the class's simple name as the fragment tag.
     */
    private fun showAutomaticParkingDialog() {
        ParkingDialog().show(
            childFragmentManager,
            ParkingDialog::class.simpleName
        )
    }

    /**
     * For example, null, an empty string and a blank string all return the generic message; "Card
     * declined" is returned unchanged.
     */
    private fun String?.checkErrorMessage(): String {
        return if (this == null || this.isBlank()) {
            getString(R.string.something_wrong)
        } else {
            this
        }
    }
    ///endregion
}
