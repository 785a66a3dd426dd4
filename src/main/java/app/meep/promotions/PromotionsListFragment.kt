/*
 * Shows the promotions list screen, where the view model's state flow decides which of the
 * progress bar, error view, not-found view or list content is visible. Views are wired once in
 * onViewCreated. A collector tied to the view lifecycle then maps each state to a show method.
 * onResume asks the view model to refresh, so data reloads each time the screen returns to the
 * foreground. Each list row is bound by the adapter's lambda, which hands the row binding and its
 * promotion to the RecyclerView.setup extension.
 */
package app.meep.promotions

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.meep.R
import app.meep.customviews.error.GenericErrorView
import app.meep.domain.models.promotions.Promotion
import app.meep.promotions.databinding.FragmentPromotionsListBinding
import app.meep.promotions.databinding.PromotionsListItemBinding
import controllers.PromotionsController
import controllers.Screen
import decorations.SpacingItemDecoration
import viewutils.dpToPx
import viewutils.hide
import viewutils.show
import by.kirich1409.viewbindingdelegate.viewBinding
import logging.logger
import logos.LogoResolver
import navigation.ToolbarNavigationListener
import presentation.PromotionClickListener
import presentation.PromotionsListViewModel
import tracking.EventTracker
import tracking.EventTrackerEvents
import base.BaseFragment
import ui.OnDemandCompaniesAdapter
import ui.listAdapter
import utils.loadImage
import utils.trackScreen

class PromotionsListFragment : BaseFragment(R.layout.fragment_promotions_list) {
  init {
    // Placed in the initializer, so it runs once per fragment instance rather than on each view
    // creation.
    trackScreen(Screen.Promotions)
  }

  private val binding by viewBinding(FragmentPromotionsListBinding::bind)

  private val logoResolver: LogoResolver by inject()
  private val promotionsController: PromotionsController by inject()
  private val listViewModel: PromotionsListViewModel by viewModel()
  private val eventTracker: EventTracker by sharedViewModel()

  /**
   * Row ids come from Promotion::id. Inside the bind lambda, this is the row's
   * PromotionsListItemBinding and item is its promotion.
   */
  private val promotionsAdapter: OnDemandCompaniesAdapter<Promotion, PromotionsListItemBinding> by listAdapter(
    itemViewBindingResolver = PromotionsListItemBinding::inflate,
    idResolver = Promotion::id,
  ) { item ->
    binding.recyclerView.setup(this, item)
  }

  override fun onResume() {
    super.onResume()

    // Refreshing here also reloads after coming back from another screen. While the state is
    // Loading, the collector shows the progress bar.
    listViewModel.refresh()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.toolbar.setup()
    binding.recyclerView.setupAdapter()
    binding.noPromotionsFound.setup()
    binding.error.setup()

    // launchWhenStarted suspends collection while the view is below STARTED. The view lifecycle
    // scope cancels it when the view is destroyed, so binding is only touched while the view
    // exists.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      // Progress bar visibility is updated on every emission, whichever branch runs. States other
      // than Error, Success and Empty change only the progress bar.
      listViewModel.state.collect {
        binding.progressBar.isVisible = it is PromotionsListViewModel.State.Loading
        when (it) {
          is PromotionsListViewModel.State.Error -> showError(it.message)
          is PromotionsListViewModel.State.Success -> showList(it.promotions)
          is PromotionsListViewModel.State.Empty -> showNotFound(isEmpty = true)
          else -> Unit
        }
      }
    }
  }

  private fun MaterialToolbar.setup() {
    setNavigationOnClickListener(ToolbarNavigationListener(this@PromotionsListFragment))
  }

  private fun RecyclerView.setupAdapter() {
    addItemDecoration(
      SpacingItemDecoration(bottomLast = 16.dpToPx())
    )
    adapter = promotionsAdapter
  }

  private fun PromotionsNotFoundView.setup() {
    setSignInMessage(R.string.promotions_empty_list_sign_in_message)
    // The main action closes the promotions controller, records the dismissal event, then
    // dismisses this screen.
    setOnButtonClickListener {
      promotionsController.close()
      eventTracker.track(EventTrackerEvents.promotionsDismissed)
      dismiss()
    }
    // Sign-in asks the promotions controller to refresh and records an event.
    setOnSignInButtonClickListener {
      promotionsController.refresh()
      eventTracker.track()
    }
  }

  private fun GenericErrorView.setup() {
    // Retry reloads through the view model, so its outcome arrives as a new state through the
    // collector.
    setOnButtonClickListener {
      listViewModel.refresh()
    }
  }

  /**
   * A Success with zero promotions is shown as not-found with isEmpty false, which keeps the
   * sign-in prompt hidden. Only State.Empty shows it.
   */
  private fun showList(promotions: List<Promotion>) {
    if (promotions.isEmpty()) {
      showNotFound(isEmpty = false)
      return
    }

    binding.error.hide()
    binding.noPromotionsFound.hide()
    binding.content.show()
    promotionsAdapter.submitList(promotions)
  }

  private fun showNotFound(isEmpty: Boolean) {
    binding.error.hide()
    binding.noPromotionsFound.show()
    binding.noPromotionsFound.setEmpty(isEmpty)
  }

  /**
   * logger is nullable, so with none set the message is dropped and only the error view appears.
   */
  private fun showError(errorMessage: String?) {
    logger?.log("Error getting promotions: $errorMessage")
    binding.error.show()
  }

  /**
   * Rows are recycled, so every field and both click listeners are set on each bind. The else
   * branch clears the details text and listeners left over from a previous promotion that had
   * terms.
   */
  private fun RecyclerView.setup(
    itemViewBinding: PromotionsListItemBinding,
    promotion: Promotion,
  ) {
    itemViewBinding.companyIcon.loadImage(logoResolver.getCompanyLogo(promotion.companyZone).url)
    itemViewBinding.title.text = promotion.title
    itemViewBinding.summary.text = promotion.description

    // The dropdown button is hidden when terms are empty or whitespace only, for example "  ".
    itemViewBinding.dropdownButton.isGone = promotion.terms.isBlank()
    if (promotion.terms.isNotBlank()) {
      itemViewBinding.details.text = promotion.terms
      // The card and the dropdown each get a PromotionClickListener for this row, differing only
      // in the last argument.
      itemViewBinding.card.setOnClickListener(
        PromotionClickListener(itemViewBinding, this, promotionsController, promotion, 0)
      )
      itemViewBinding.dropdownButton.setOnClickListener(
        PromotionClickListener(itemViewBinding, this, promotionsController, promotion, 1)
      )
    } else {
      itemViewBinding.details.text = ""
      itemViewBinding.card.setOnClickListener(null)
      itemViewBinding.dropdownButton.setOnClickListener(null)
    }
  }
}
