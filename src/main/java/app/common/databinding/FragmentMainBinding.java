package app.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;

/**
 * Holds direct references to the views of fragment_main.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final android.widget.RelativeLayout rootView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView airportButton;

  @NonNull
  public final databinding.BottomNavBinding bottomNavView;

  @NonNull
  public final databinding.BottomSheetOverlayBinding bottomSheetOverlay;

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

  @NonNull
  public final app.meep.customviews.dateSelector.DateSelectorButton dateSelector;

  @NonNull
  public final app.meep.customviews.loading.LoadingAndErrorView errorView;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton filterButton;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton locateButton;

  @NonNull
  public final android.widget.FrameLayout mainBottomFeatureContainer;

  @NonNull
  public final android.widget.FrameLayout menuHost;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton onDemandButton;

  @NonNull
  public final android.widget.LinearLayout rightButtons;

  @NonNull
  public final app.meep.customviews.search.SearchBarWithSuggestions searchBarWithSuggestions;

  @NonNull
  public final app.meep.customviews.search.results.SearchResultsListView searchResults;

  @NonNull
  public final app.meep.customviews.empty.searchresult.SearchResultsErrorView searchResultsError;

  @NonNull
  public final app.meep.customviews.empty.searchresult.SearchResultsNotFoundView searchResultsNotFound;

  public FragmentMainBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull androidx.compose.ui.platform.ComposeView airportButton, @NonNull databinding.BottomNavBinding bottomNavView, @NonNull databinding.BottomSheetOverlayBinding bottomSheetOverlay, @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout coordinator, @NonNull app.meep.customviews.dateSelector.DateSelectorButton dateSelector, @NonNull app.meep.customviews.loading.LoadingAndErrorView errorView, @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton filterButton, @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton locateButton, @NonNull android.widget.FrameLayout mainBottomFeatureContainer, @NonNull android.widget.FrameLayout menuHost, @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton onDemandButton, @NonNull android.widget.LinearLayout rightButtons, @NonNull app.meep.customviews.search.SearchBarWithSuggestions searchBarWithSuggestions, @NonNull app.meep.customviews.search.results.SearchResultsListView searchResults, @NonNull app.meep.customviews.empty.searchresult.SearchResultsErrorView searchResultsError, @NonNull app.meep.customviews.empty.searchresult.SearchResultsNotFoundView searchResultsNotFound) {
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
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.airportButton;
      androidx.compose.ui.platform.ComposeView airportButton = ViewBindings.findChildViewById(rootView, id);
      if (airportButton == null) {
        break missingId;
      }

      id = R.id.bottomNavView;
      View bottomNavViewView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavViewView == null) {
        break missingId;
      }
      databinding.BottomNavBinding bottomNavView = databinding.BottomNavBinding.bind(bottomNavViewView);

      id = R.id.bottom_sheet_overlay;
      View bottomSheetOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetOverlayView == null) {
        break missingId;
      }
      databinding.BottomSheetOverlayBinding bottomSheetOverlay = databinding.BottomSheetOverlayBinding.bind(bottomSheetOverlayView);

      id = R.id.coordinator;
      androidx.coordinatorlayout.widget.CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.dateSelector;
      app.meep.customviews.dateSelector.DateSelectorButton dateSelector = ViewBindings.findChildViewById(rootView, id);
      if (dateSelector == null) {
        break missingId;
      }

      id = R.id.error_view;
      app.meep.customviews.loading.LoadingAndErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filterButton;
      com.google.android.material.floatingactionbutton.FloatingActionButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.locate_button;
      com.google.android.material.floatingactionbutton.FloatingActionButton locateButton = ViewBindings.findChildViewById(rootView, id);
      if (locateButton == null) {
        break missingId;
      }

      id = R.id.main_bottom_feature_container;
      android.widget.FrameLayout mainBottomFeatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomFeatureContainer == null) {
        break missingId;
      }

      id = R.id.menuHost;
      android.widget.FrameLayout menuHost = ViewBindings.findChildViewById(rootView, id);
      if (menuHost == null) {
        break missingId;
      }

      id = R.id.onDemandButton;
      com.google.android.material.floatingactionbutton.FloatingActionButton onDemandButton = ViewBindings.findChildViewById(rootView, id);
      if (onDemandButton == null) {
        break missingId;
      }

      id = R.id.rightButtons;
      android.widget.LinearLayout rightButtons = ViewBindings.findChildViewById(rootView, id);
      if (rightButtons == null) {
        break missingId;
      }

      id = R.id.search_bar_with_suggestions;
      app.meep.customviews.search.SearchBarWithSuggestions searchBarWithSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (searchBarWithSuggestions == null) {
        break missingId;
      }

      id = R.id.search_results;
      app.meep.customviews.search.results.SearchResultsListView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.search_results_error;
      app.meep.customviews.empty.searchresult.SearchResultsErrorView searchResultsError = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsError == null) {
        break missingId;
      }

      id = R.id.search_results_not_found;
      app.meep.customviews.empty.searchresult.SearchResultsNotFoundView searchResultsNotFound = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsNotFound == null) {
        break missingId;
      }

      return new FragmentMainBinding((android.widget.RelativeLayout) rootView, airportButton, bottomNavView, bottomSheetOverlay, coordinator, dateSelector, errorView, filterButton, locateButton, mainBottomFeatureContainer, menuHost, onDemandButton, rightButtons, searchBarWithSuggestions, searchResults, searchResultsError, searchResultsNotFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
