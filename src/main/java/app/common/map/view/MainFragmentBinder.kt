/*
 * Turns an inflated main-fragment view tree into a FragmentMainBinding by looking up each required
 * child view by ID and throwing as soon as one is absent. Lookups run in a fixed order from top to
 * bottom. The bottom navigation and bottom-sheet overlay sub-bindings are built from their own
 * sub-roots before the outer binding, so IDs nested in them must sit under those sub-roots. The
 * object is also a (View) -> FragmentMainBinding function, so it can be passed wherever a binder
 * function is expected. It keeps no state between calls, and any failure ends in an exception
 * rather than a partly filled binding.
 */
package app.common.map.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import app.meep.R
import app.meep.customviews.dateSelector.DateSelectorButton
import app.meep.customviews.empty.searchresult.SearchResultsErrorView
import app.meep.customviews.empty.searchresult.SearchResultsNotFoundView
import app.meep.customviews.loading.LoadingAndErrorView
import app.meep.customviews.loading.LoadingButton
import app.meep.customviews.search.SearchBarWithSuggestions
import app.meep.customviews.search.results.SearchResultsListView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import databinding.BottomNavBinding
import databinding.BottomSheetBinding
import databinding.BottomSheetOverlayBinding
import app.common.databinding.FragmentMainBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/** Binds the main fragment layout, failing when a required child view is missing. */
internal object MainFragmentBinder : FunctionReferenceImpl(
    /* arity = */
    1,
    /* owner = */
    FragmentMainBinding::class.java,
    /* name = */
    "bind",
    /* signature = */
    "bind(Landroid/view/View;)Lapp/common/databinding/FragmentMainBinding;",
    /* flags = */
    0
), (View) -> FragmentMainBinding {
    /**
     * Returns a fully filled binding or throws, and p0 must be the root of the main fragment
     * layout. ViewBindings.findChildViewById searches only the descendants of the view it is
     * given, never that view itself, and returns null when nothing matches. Each elvis turns that
     * null into a call to missing.
     */
    override fun invoke(p0: View): FragmentMainBinding {
        // The local named binding holds the airportButton ComposeView. The order of the checks
        // decides which ID is reported: if both airportButton and coordinator are absent, the
        // exception names airportButton.
        val binding = ViewBindings.findChildViewById<ComposeView>(p0, R.id.airportButton) ?: missing(
            p0,
            R.id.airportButton
        )
        // Only the FrameLayout root of the bottom navigation is looked up in p0, and its inner
        // view is searched for in the next step.
        val bottomNavViewRoot = ViewBindings.findChildViewById<FrameLayout>(p0, R.id.bottomNavView) ?: missing(
            p0,
            R.id.bottomNavView
        )
        // Inside run, this is that FrameLayout, so a bottomNavCompose placed anywhere else in the
        // tree still counts as missing.
        val bottomNavView = bottomNavViewRoot.run {
            val bottomNavCompose = ViewBindings.findChildViewById<ComposeView>(this, R.id.bottomNavCompose) ?: missing(
                this,
                R.id.bottomNavCompose
            )
            BottomNavBinding(
                /* root = */
                bottomNavViewRoot,
                /* bottomNavCompose = */
                bottomNavCompose
            )
        }
        // The overlay root must be a ConstraintLayout under p0. Its seven direct lookups below
        // search inside it rather than in p0.
        val bottomSheetOverlayRoot = ViewBindings.findChildViewById<ConstraintLayout>(p0, R.id.bottom_sheet_overlay)
            ?: missing(
                p0,
                R.id.bottom_sheet_overlay
            )
        val bottomSheetOverlay = bottomSheetOverlayRoot.run {
            val bottomSheetOverlayBOpenApp =
                ViewBindings.findChildViewById<LoadingButton>(this, R.id.bOpenApp) ?: missing(this, R.id.bOpenApp)
            // bottomSheet must be a LinearLayout inside the overlay, and a view with that ID
            // elsewhere in the fragment is not found here.
            val bottomSheetView = ViewBindings.findChildViewById<LinearLayout>(bottomSheetOverlayRoot, R.id.bottomSheet) ?: missing(
                bottomSheetOverlayRoot,
                R.id.bottomSheet
            )
            // BottomSheetBinding receives bottomSheetView as both its root and its bottomSheet
            // field, and resourceDetailHost is searched only within that LinearLayout.
            val bottomSheet = bottomSheetView.run {
                val resourceDetailHost = ViewBindings.findChildViewById<FrameLayout>(bottomSheetView, R.id.resourceDetailHost) ?: missing(
                    bottomSheetView,
                    R.id.resourceDetailHost
                )
                BottomSheetBinding(
                    /* root = */
                    bottomSheetView,
                    /* bottomSheet = */
                    bottomSheetView,
                    /* resourceDetailHost = */
                    resourceDetailHost
                )
            }
            // These four lookups follow the same pattern: same overlay root, same throw on
            // absence. Their order only changes which missing ID is named first.
            val bottomSheetOverlayBottomSheetFeature = ViewBindings.findChildViewById<FrameLayout>(bottomSheetOverlayRoot, R.id.bottom_sheet_feature) ?: missing(
                bottomSheetOverlayRoot,
                R.id.bottom_sheet_feature
            )
            val bottomSheetFeatureContainer = ViewBindings.findChildViewById<FrameLayout>(bottomSheetOverlayRoot, R.id.bottom_sheet_feature_container) ?: missing(
                bottomSheetOverlayRoot,
                R.id.bottom_sheet_feature_container
            )
            val bottomSheetFixedContent = ViewBindings.findChildViewById<ComposeView>(bottomSheetOverlayRoot, R.id.bottom_sheet_fixed_content) ?: missing(
                bottomSheetOverlayRoot,
                R.id.bottom_sheet_fixed_content
            )
            val btnBack = ViewBindings.findChildViewById<FloatingActionButton>(bottomSheetOverlayRoot, R.id.btn_back) ?: missing(
                bottomSheetOverlayRoot,
                R.id.btn_back
            )
            val openAppContainer = ViewBindings.findChildViewById<FrameLayout>(bottomSheetOverlayRoot, R.id.openAppContainer) ?: missing(
                bottomSheetOverlayRoot,
                R.id.openAppContainer
            )
            // The overlay binding is built only after all of its lookups have succeeded, so a
            // half-bound overlay is never returned.
            BottomSheetOverlayBinding(
                /* root = */
                bottomSheetOverlayRoot,
                /* bOpenApp = */
                bottomSheetOverlayBOpenApp,
                /* bottomSheet = */
                bottomSheet,
                /* bottomSheetFeature = */
                bottomSheetOverlayBottomSheetFeature,
                /* bottomSheetFeatureContainer = */
                bottomSheetFeatureContainer,
                /* bottomSheetFixedContent = */
                bottomSheetFixedContent,
                /* btnBack = */
                btnBack,
                /* openAppContainer = */
                openAppContainer
            )
        }
        // The remaining lookups all search p0 directly, so these views may sit at any depth below
        // the root, including inside the overlay or navigation sub-trees.
        val coordinator = ViewBindings.findChildViewById<CoordinatorLayout>(p0, R.id.coordinator) ?: missing(
            p0,
            R.id.coordinator
        )
        val dateSelector = ViewBindings.findChildViewById<DateSelectorButton>(p0, R.id.dateSelector) ?: missing(
            p0,
            R.id.dateSelector
        )
        val errorView = ViewBindings.findChildViewById<LoadingAndErrorView>(p0, R.id.error_view) ?: missing(
            p0,
            R.id.error_view
        )
        val filterButton = ViewBindings.findChildViewById<FloatingActionButton>(p0, R.id.filterButton) ?: missing(
            p0,
            R.id.filterButton
        )
        val locateButton = ViewBindings.findChildViewById<FloatingActionButton>(p0, R.id.locate_button) ?: missing(
            p0,
            R.id.locate_button
        )
        val mainBottomFeatureContainer = ViewBindings.findChildViewById<FrameLayout>(p0, R.id.main_bottom_feature_container) ?: missing(
            p0,
            R.id.main_bottom_feature_container
        )
        val menuHost = ViewBindings.findChildViewById<FrameLayout>(p0, R.id.menuHost) ?: missing(p0, R.id.menuHost)
        val onDemandButton = ViewBindings.findChildViewById<FloatingActionButton>(p0, R.id.onDemandButton) ?: missing(
            p0,
            R.id.onDemandButton
        )
        val rightButtons = ViewBindings.findChildViewById<LinearLayout>(p0, R.id.rightButtons) ?: missing(
            p0,
            R.id.rightButtons
        )
        val searchBarWithSuggestions = ViewBindings.findChildViewById<SearchBarWithSuggestions>(p0, R.id.search_bar_with_suggestions) ?: missing(
            p0,
            R.id.search_bar_with_suggestions
        )
        val searchResults = ViewBindings.findChildViewById<SearchResultsListView>(p0, R.id.search_results) ?: missing(
            p0,
            R.id.search_results
        )
        val searchResultsError = ViewBindings.findChildViewById<SearchResultsErrorView>(p0, R.id.search_results_error) ?: missing(
            p0,
            R.id.search_results_error
        )
        val searchResultsNotFound = ViewBindings.findChildViewById<SearchResultsNotFoundView>(p0, R.id.search_results_not_found) ?: missing(
            p0,
            R.id.search_results_not_found
        )
        // The root cast comes after every child lookup. A missing child is therefore reported
        // before a root of the wrong type, and a wrong root type throws ClassCastException here.
        return FragmentMainBinding(
            /* root = */
            p0 as RelativeLayout,
            /* airportButton = */
            binding,
            /* bottomNavView = */
            bottomNavView,
            /* bottomSheetOverlay = */
            bottomSheetOverlay,
            /* coordinator = */
            coordinator,
            /* dateSelector = */
            dateSelector,
            /* errorView = */
            errorView,
            /* filterButton = */
            filterButton,
            /* locateButton = */
            locateButton,
            /* mainBottomFeatureContainer = */
            mainBottomFeatureContainer,
            /* menuHost = */
            menuHost,
            /* onDemandButton = */
            onDemandButton,
            /* rightButtons = */
            rightButtons,
            /* searchBarWithSuggestions = */
            searchBarWithSuggestions,
            /* searchResults = */
            searchResults,
            /* searchResultsError = */
            searchResultsError,
            /* searchResultsNotFound = */
            searchResultsNotFound
        )
    }

    /**
     * The Nothing return type lets each elvis branch type-check as the non-null view type, because
     * control never comes back from this call.
     */
    private fun missing(view: View, id: Int): Nothing {
        // getResourceName gives the full package:type/entry name, for example one ending in
        // id/coordinator. It throws Resources.NotFoundException if the ID is not a known resource.
        val missingId = view.resources.getResourceName(id)

        // The message is the fixed prefix joined to that resource name. Callers that want to
        // handle this failure must catch NullPointerException.
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
}
