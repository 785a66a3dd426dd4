/*
 * A dialog that lists on-demand company zones and lets the user pick one. In onCreate it collects
 * the view model's elvaNix state and shows a spinner, an error view or the list. In onViewCreated
 * it wires the list and its controls. A tap records the choice along with the ids of the whole
 * loaded list, closes the dialog and reports the chosen zone to the event tracker.
 */
package app.common.map.view

import analytics.registerScreen
import android.content.ComponentCallbacks
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.common.databinding.FragmentOnDemandCompaniesBinding
import app.common.databinding.ItemOnDemandBinding
import app.meep.R
import app.meep.domain.common.state.Resource
import base.BaseDialogFragment
import base.OnDemandCompaniesAdapter
import bindings.setIcons
import bindings.setPromotion
import repository.CompanyZoneRepository
import data.Screen
import decoration.SpacingItemDecoration
import viewutils.dpToPx
import viewutils.hide
import viewutils.show
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlin.LazyThreadSafetyMode
import listeners.ToolbarNavigationListener
import tracking.EventTracker
import viewmodel.CompanyZoneViewModel
import androidx.lifecycle.lifecycleScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnDemandCompaniesFragment : BaseDialogFragment(R.layout.fragment_on_demand_companies) {
    private val binding: FragmentOnDemandCompaniesBinding by viewBinding(FragmentOnDemandCompaniesBinding::bind)
    private val viewModel: CompanyZoneViewModel by viewModel()
    private val router: EventTracker by viewModel()
    private val zoneRepository: CompanyZoneRepository by inject()
    /**
     * The adapter is built once, on first use in onViewCreated. Its bind lambda runs with the item
     * binding as receiver, so each row gets its icons, promotion and name.
     */
    private val adapter by lazy {
        OnDemandCompaniesAdapter(ItemOnDemandBinding::inflate, null) { item ->
            onDemandIcon.apply {
                setIcons(item.companyZone.icons)
                setPromotion(item.promotion)
            }
            onDemandName.text = item.companyZone.name
        }
    }

    /**
     * This runs at construction, before any lifecycle callback.
     */
    init {
        registerScreen(this, Screen.OnDemandCompanies)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvCompanies.adapter = adapter
        // Example: if the loaded zones are 3, 5 and 9 and the user taps 5, this calls
        // selectCompanyZone(5, [3, 5, 9]). If the state is not Success, the selection is skipped,
        // but the dialog still closes and the tracker is still notified.
        adapter.setOnItemClickListener { clickedItem, _ ->
            val companyZoneId = clickedItem.companyZone.id
            val value = viewModel.elvaNix.value
            if (value is Resource.Success) {
                val ids = value.data.map { it.companyZone.id }
                viewModel.companyZoneRepository.selectCompanyZone(companyZoneId, ids)
            }
            dismiss()
            router.onCompanyZoneSelected(companyZoneId)
        }
        val itemOffset = SpacingItemDecoration(dpToPx(8), bottom = dpToPx(8))
        binding.rvCompanies.addItemDecoration(itemOffset)
        binding.toolbar.setNavigationOnClickListener(ToolbarNavigationListener(this))
        // Retry only bumps the counter, for example from 0 to 1, and leaves any reload to the view
        // model.
        binding.errorView.setOnButtonClickListener { viewModel.retryCount.run { value = value.inc() } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection runs only while the fragment is resumed, which comes after onViewCreated, so
        // the binding is safe to touch here.
        lifecycleScope.launchWhenResumed {
            viewModel.elvaNix.collect {
                // Both flags are reset on every emission. In the Loading state the list keeps
                // whatever visibility it last had.
                binding.progressBar.isVisible = it is Resource.Loading
                binding.errorView.isVisible = it is Resource.Failure
                when (it) {
                    is Resource.Success -> {
                        val data = it.data
                        binding.rvCompanies.show()
                        adapter.submitList(data)
                    }

                    is Resource.Failure -> {
                        val error = it.error
                        binding.rvCompanies.hide()
                    }

                    else -> Unit
                }
            }
        }
    }
}
