/*
 * View binding for the view_search_bar_with_suggestions layout: a LinearLayout root holding a
 * search bar, a separator, a date selector row and a suggestions list. inflate builds the view
 * tree and may add it to the parent, then bind finds each of the four children by id in a fixed
 * order and builds the binding from them. The first child not found stops the lookup and throws a
 * NullPointerException naming that id.
 */
package layoutbindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.meep.R;
import app.meep.customviews.search.bar.SearchBar;
import app.meep.customviews.search.suggestions.SuggestionsList;

/**
 * Holds direct references to the views of view_search_bar_with_suggestions.
 */
public final class LoadingButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final View horizontalSeparatorDateSelector;

  @NonNull
  public final app.meep.customviews.dateSelector.DateSelectorRow dateSelectorRow;

  @NonNull
  public final SuggestionsList suggestionsList;

  public LoadingButtonBinding(@NonNull LinearLayout rootView, @NonNull SearchBar searchBar, @NonNull View horizontalSeparatorDateSelector, @NonNull app.meep.customviews.dateSelector.DateSelectorRow dateSelectorRow, @NonNull SuggestionsList suggestionsList) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.horizontalSeparatorDateSelector = horizontalSeparatorDateSelector;
    this.dateSelectorRow = dateSelectorRow;
    this.suggestionsList = suggestionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent only supplies layout params. Attaching is
    // done by addView below, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.view_search_bar_with_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingButtonBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.searchBar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.horizontalSeparatorDateSelector;
      View horizontalSeparatorDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSeparatorDateSelector == null) {
        break missingId;
      }

      id = R.id.dateSelectorRow;
      app.meep.customviews.dateSelector.DateSelectorRow dateSelectorRow = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectorRow == null) {
        break missingId;
      }

      id = R.id.suggestionsList;
      SuggestionsList suggestionsList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsList == null) {
        break missingId;
      }

      // Only reached when all four were found; the root cast throws if the layout's root is not a
      // LinearLayout.
      return new LoadingButtonBinding((LinearLayout) rootView, searchBar, horizontalSeparatorDateSelector, dateSelectorRow, suggestionsList);
    }
    // getResourceName gives package:type/entry, so a missing date selector row yields "Missing
    // required view with ID: <package>:id/dateSelectorRow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
