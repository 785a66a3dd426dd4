/*
 * Shows filter resources in a sticky-header grid that the user can toggle. Each toggle edits the
 * trip repository's tag map and makes the view model recompute its unselected tags. The apply
 * button's enabled state follows applyEnabled. Applying copies the unselected tags into the
 * resource store, saves the unselected uids, closes the activity and logs the filter event.
 */
package app.common.map.view

import android.os.Bundle
import android.view.View
import app.common.databinding.FragmentFilterResourcesListBinding
import app.meep.R
import base.BaseFragment
import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager
import decorations.GridSpacingItemDecoration
import viewutils.dpToPx
import by.kirich1409.viewbindingdelegate.viewBinding
import filters.FilterResourcesViewModel
import flows.collectOnLifecycle
import handlers.setFragmentExceptionHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import shared.EventTracker
import shared.ResourceStore
import trips.Section
import trips.TripRepository

class FilterResourcesFragment : BaseFragment(R.layout.fragment_filter_resources_list) {

    private val binding by viewBinding(FragmentFilterResourcesListBinding::bind)
    /**
     * Three columns per grid row.
     */
    private val stickyLayoutManager = StickyHeaderGridLayoutManager(3)
    private val viewModel by viewModel<FilterResourcesViewModel>()
    /**
     * This is activity-scoped, so events logged here and by the adapter go to the host's tracker.
     */
    private val ownerViewModel by sharedViewModel<EventTracker>()
    private val repository by inject<TripRepository>()
    private val resourceStore by inject<ResourceStore>()

    init {
        setFragmentExceptionHandler(Section.Screen.TRIPS_MAP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.layoutManager = stickyLayoutManager
        binding.applyButton.setOnClickListener {
            // A null or empty list becomes null, so the store is cleared instead of holding an
            // empty list.
            val tags = viewModel.unselectedTags.value.takeUnless { it.isNullOrEmpty() }
            val uids = viewModel.unselectedUids.value.takeUnless { it.isNullOrEmpty() }
            resourceStore.tags = tags
            viewModel.saveUnselectedUids()
            requireActivity().finish()
            // The tag count takes priority, and the uid count is used only when no tags are
            // unselected. For example, empty tags with uids [a, b] give 2, and both empty give
            // null.
            ownerViewModel.logTrack(EventTracker.Event.FilterFilterApplied(
                count = tags?.size ?: uids?.size
            ))
        }
        binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.list.addItemDecoration(GridSpacingItemDecoration(16.dpToPx))

        collectOnLifecycle(viewModel.applyEnabled) { enabled ->
            binding.applyButton.isEnabled = enabled
        }
        // A new adapter replaces the old one on each emission.
        viewModel.items.observe(viewLifecycleOwner) { items ->
            binding.list.adapter = FilterResourcesAdapter(items, ownerViewModel::logTrack) { (tag, isSelected) ->
                if (isSelected) {
                    repository.resourcesTagsToSystemMaps[tag] = false
                } else {
                    // An item that is not selected has its entry removed rather than set to true.
                    repository.resourcesTagsToSystemMaps.remove(tag)
                }
                viewModel.calculateUnselectedTags()
            }
        }
    }
}
