/*
 * Shows the detail sheet for a transit stop, filling the layout from the view model's live data
 * and keeping the list of upcoming times up to date. Registering in onCreate means the observer
 * sees every later ON_RESUME and ON_PAUSE. Each resume starts a loop on a background dispatcher
 * that fetches transit info for the current location. The loop passes each result through
 * ResourceFilter into ResourceCollector, which switches to the main thread to update the progress
 * bar and the times adapter. Each pause cancels that loop, so polling only runs while the sheet is
 * resumed.
 */
package app.common.detail.transit.view

import databinding.FragmentBottomSheetResourceTransitStopBinding
import ac.bindIcons
import ac.bindPromotion
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import app.meep.R
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.MeepResource
import app.meep.domain.models.transit.TransitInfo
import b7.SyraRiaFragment
import fa.SpaceItemDecoration
import h7.ResourceFilter
import j7.TimesAdapter
import livedata.observe
import k7.TransitDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ma.EventTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import p9.KeyboardUtils
import p9.PollingCache
import colors.ViewColorUtils

class TransitStopBottomSheetFragment :
        SyraRiaFragment<FragmentBottomSheetResourceTransitStopBinding, MeepResource.Item.Transit>() {

    override val layoutId = R.layout.fragment_bottom_sheet_resource_transit_stop

    /**
     * Koin-injected, and shared by the times adapter and the poll loop, which reads its poll
     * interval.
     */
    private val cache: PollingCache by inject()

    /**
     * Built lazily, so it is first created when onViewCreated attaches it to the recycler.
     */
    private val timesAdapter: TimesAdapter by lazy { TimesAdapter(cache).apply {
            listener = TimesClickListener(this@TransitStopBottomSheetFragment)
        }
    }

    /**
     * Scoped to this fragment, with resourceId and resourceType from the base class passed to Koin
     * as constructor parameters.
     */
    private val detailViewModel: TransitDetailViewModel by viewModel {
        parametersOf(resourceId, resourceType)
    }

    /**
     * Resolved as an activity-scoped view model, so fragments of the same activity share one
     * instance.
     */
    private val analyticsManager: EventTracker by activityViewModel()

    private val transitDetailObserver = object : LifecycleObserver {
        // Holds only the latest loop, and each resume overwrites it.
        private var job: Job? = null

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun find() {
            // Runs inside lifecycleScope, so the loop also ends when the fragment is destroyed.
            job = lifecycleScope.launch(Dispatchers.Default) {
                // Reloads the stop times while the screen is resumed, waiting the cache's poll interval between loads
                while (true) {
                    val findTransitInfo = detailViewModel.findTransitInfo
                    // The location is read again on each pass, and collect suspends until the flow
                    // completes, so the wait below only starts after a full load.
                    findTransitInfo.repository.find(findTransitInfo.locationProvider.getLocation(), findTransitInfo.params)
                            .collect(ResourceFilter(ResourceCollector(), findTransitInfo))

                    // With a pollInterval of 30000, the next load begins 30 s after the previous
                    // one finished, or is cut short by cancellation.
                    delay(cache.pollInterval)
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun stopFind() {
            // Does nothing if no resume has happened yet, because job is then null.
            job?.cancel()
        }
    }

    /**
     * Inner, so it can reach binding and timesAdapter.
     */
    private inner class ResourceCollector : FlowCollector<Resource<Error, TransitInfo>> {

        override suspend fun emit(resource: Resource<Error, TransitInfo>) {
            // emit is called from the Default-dispatcher loop, but views may only be touched on
            // the main thread.
            withContext(Dispatchers.Main) {

                // The progress bar shows only while loading and hides on success or failure.
                binding.progressBar.isVisible = resource is Resource.Loading

                when (resource) {
                    is Resource.Loading -> {

                    }
                    is Resource.Success -> {
                        val transit = resource.data
                        timesAdapter.submitList(transit.times)
                    }
                    is Resource.Failure -> {
                        val error = resource.error
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        KeyboardUtils.hide(binding.content)
        binding.viewModel = detailViewModel

        binding.timesRecycler.adapter = timesAdapter
        // The spacing is 16 dp converted to pixels, and a vertical divider is added on top of it.
        binding.timesRecycler.addItemDecoration(SpaceItemDecoration(ViewColorUtils.dp(16)))
        binding.timesRecycler.addItemDecoration(
                DividerItemDecoration(
                        context, DividerItemDecoration.VERTICAL
                )
        )

        (binding.scrollView.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, ViewColorUtils.dp(16), 0, 0)

        // The function reference hands the clicked view to setFavorite.
        binding.favouriteButton.button.setOnClickListener(::setFavorite)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        observe(detailViewModel.transitDetailLiveData) { transitDetailUI ->
            binding.transit = transitDetailUI
            // Applies the new transit value right away, before the icon and payment method are
            // bound by hand below.
            binding.executePendingBindings()

            binding.ivResourceIcon.bindIcons(transitDetailUI.companyZone.icons)
            bindPaymentMethod(R.id.paymentMethod, transitDetailUI)

        }

        observe(detailViewModel.resourcePromotion) { promotion ->
            binding.ivResourceIcon.bindPromotion(promotion)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both are registered before the first ON_RESUME, so polling starts as soon as the sheet
        // first resumes.
        detailViewModel.attachToLifecycle(lifecycle)
        lifecycle.addObserver(transitDetailObserver)
    }

    override fun onDestroyBinding() {}
    override fun onClearState() {}

    private fun setFavorite(view: View) {
    }


    companion object {
        const val DEFAULT_POSITION = 0
    }

}
