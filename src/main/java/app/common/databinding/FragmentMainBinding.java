/*
 * Binds the main screen layout to typed fields. inflate turns the layout resource into a view tree
 * and passes its root to bind, which resolves sixteen views by id and returns them as public
 * fields. Two of those views are included layouts wrapped in their own binding classes. Lookups
 * run in a fixed order and stop at the first absent id, which is reported by name in a
 * NullPointerException. The root must be a RelativeLayout; otherwise the final cast fails, and
 * only after every lookup has already succeeded.
 */
package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import app.meep.customviews.empty.searchresult.SearchResultsErrorView;
import app.meep.customviews.empty.searchresult.SearchResultsNotFoundView;
import app.meep.customviews.loading.LoadingAndErrorView;
import app.meep.customviews.search.SearchBarWithSuggestions;
import app.meep.customviews.search.results.SearchResultsListView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import databinding.BottomNavBinding;
import databinding.BottomSheetOverlayBinding;

/**
 * Holds direct references to the views of fragment_main.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; every other field is a view found beneath
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComposeView airportButton;

  /**
   * Holds a binding for an included layout rather than the raw view, so that layout's children are
   * reached through this object's own fields.
   */
  @NonNull
  public final BottomNavBinding bottomNavView;

  @NonNull
  public final BottomSheetOverlayBinding bottomSheetOverlay;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Declared with its fully qualified type name because that type is not among the imports.
   */
  @NonNull
  public final app.meep.customviews.dateSelector.DateSelectorButton dateSelector;

  @NonNull
  public final LoadingAndErrorView errorView;

  @NonNull
  public final FloatingActionButton filterButton;

  @NonNull
  public final FloatingActionButton locateButton;

  @NonNull
  public final FrameLayout mainBottomFeatureContainer;

  @NonNull
  public final FrameLayout menuHost;

  @NonNull
  public final FloatingActionButton onDemandButton;

  @NonNull
  public final LinearLayout rightButtons;

  @NonNull
  public final SearchBarWithSuggestions searchBarWithSuggestions;

  @NonNull
  public final SearchResultsListView searchResults;

  @NonNull
  public final SearchResultsErrorView searchResultsError;

  @NonNull
  public final SearchResultsNotFoundView searchResultsNotFound;

  /**
   * Takes views that are already resolved and stores them as given. Only bind checks beforehand
   * that each one exists, so a caller building this directly must supply non-null views itself.
   */
  public FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull ComposeView airportButton, @NonNull BottomNavBinding bottomNavView, @NonNull BottomSheetOverlayBinding bottomSheetOverlay, @NonNull CoordinatorLayout coordinator, @NonNull app.meep.customviews.dateSelector.DateSelectorButton dateSelector, @NonNull LoadingAndErrorView errorView, @NonNull FloatingActionButton filterButton, @NonNull FloatingActionButton locateButton, @NonNull FrameLayout mainBottomFeatureContainer, @NonNull FrameLayout menuHost, @NonNull FloatingActionButton onDemandButton, @NonNull LinearLayout rightButtons, @NonNull SearchBarWithSuggestions searchBarWithSuggestions, @NonNull SearchResultsListView searchResults, @NonNull SearchResultsErrorView searchResultsError, @NonNull SearchResultsNotFoundView searchResultsNotFound) {
    this.rootView = rootView;
    this.airportButton = airportButton;
    this.bottomNavView = bottomNavView;
    this.bottomSheetOverlay = bottomSheetOverlay;
    this.coordinator = coordinator;
    this.dateSelector = dateSelector;
    this.errorView = errorView;
    this.filterButton = filterButton;
    this.locateButton = locateButton;
    this.mainBottomFeatureContainer = mainBottomFeatureContainer;
    this.menuHost = menuHost;
    this.onDemandButton = onDemandButton;
    this.rightButtons = rightButtons;
    this.searchBarWithSuggestions = searchBarWithSuggestions;
    this.searchResults = searchResults;
    this.searchResultsError = searchResultsError;
    this.searchResultsNotFound = searchResultsNotFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches the root; the parent only provides the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the root is appended after the
      // parent's existing children.
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing, the exception is thrown while the root
    // is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Written before every lookup and read only after the labeled block exits, so it identifies
    // whichever view was missing.
    int id;
    missingId: {
      id = R.id.airportButton;
      ComposeView airportButton = ViewBindings.findChildViewById(rootView, id);
      if (airportButton == null) {
        break missingId;
      }

      id = R.id.bottomNavView;
      // The include's root is fetched as a plain View first, so its absence takes the same
      // missingId path as any other view before a nested binding is built.
      View bottomNavViewView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavViewView == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the included tree. Anything it throws is not
      // caught here and escapes with its own message.
      BottomNavBinding bottomNavView = BottomNavBinding.bind(bottomNavViewView);

      id = R.id.bottom_sheet_overlay;
      // Same two-step pattern as the bottom navigation: find the include's root under this layout,
      // then hand it to its binding.
      View bottomSheetOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOverlayView == null) {
        break missingId;
      }
      BottomSheetOverlayBinding bottomSheetOverlay = BottomSheetOverlayBinding.bind(bottomSheetOverlayView);

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.dateSelector;
      // The result is inferred as DateSelectorButton from the assignment target; a view of another
      // type under this id would fail with ClassCastException rather than null.
      app.meep.customviews.dateSelector.DateSelectorButton dateSelector = ViewBindings.findChildViewById(rootView, id);
      if (dateSelector == null) {
        break missingId;
      }

      id = R.id.error_view;
      LoadingAndErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filterButton;
      FloatingActionButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.locate_button;
      FloatingActionButton locateButton = ViewBindings.findChildViewById(rootView, id);
      if (locateButton == null) {
        break missingId;
      }

      id = R.id.main_bottom_feature_container;
      FrameLayout mainBottomFeatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomFeatureContainer == null) {
        break missingId;
      }

      id = R.id.menuHost;
      FrameLayout menuHost = ViewBindings.findChildViewById(rootView, id);
      if (menuHost == null) {
        break missingId;
      }

      id = R.id.onDemandButton;
      FloatingActionButton onDemandButton = ViewBindings.findChildViewById(rootView, id);
      if (onDemandButton == null) {
        break missingId;
      }

      id = R.id.rightButtons;
      LinearLayout rightButtons = ViewBindings.findChildViewById(rootView, id);
      if (rightButtons == null) {
        break missingId;
      }

      id = R.id.search_bar_with_suggestions;
      SearchBarWithSuggestions searchBarWithSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (searchBarWithSuggestions == null) {
        break missingId;
      }

      id = R.id.search_results;
      SearchResultsListView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.search_results_error;
      SearchResultsErrorView searchResultsError = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsError == null) {
        break missingId;
      }

      id = R.id.search_results_not_found;
      SearchResultsNotFoundView searchResultsNotFound = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsNotFound == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new FragmentMainBinding((RelativeLayout) rootView, airportButton, bottomNavView, bottomSheetOverlay, coordinator, dateSelector, errorView, filterButton, locateButton, mainBottomFeatureContainer, menuHost, onDemandButton, rightButtons, searchBarWithSuggestions, searchResults, searchResultsError, searchResultsNotFound);
    }
    // getResourceName turns the stored int back into a package:type/entry name. For example, if
    // every view up to filterButton is found but locate_button is not, id holds
    // R.id.locate_button, and the message ends with ":id/locate_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
