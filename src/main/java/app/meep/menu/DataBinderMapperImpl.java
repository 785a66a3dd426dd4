/*
 * Builds a binding for a view by turning its layout resource id into a local id, checking the root
 * view's tag and constructing the matching binding; getLayoutId reverses this from tag to resource
 * id. Layout ids not in the table give null from both getDataBinder overloads, and tags other than
 * the single one listed give 0. collectDependencies returns a new list on each call.
 */
package app.meep.menu;

import menubinding.ViewMenuHeaderBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps view_menu_header to ViewMenuHeaderBinding. It depends on the common and customviews
 * mappers, as listed in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Starts at 1 so that it differs from the 0 that SparseIntArray.get returns for ids not in the
   * table.
   */
  private static final int LAYOUT_VIEWMENUHEADER = 1;

  public static final SparseIntArray layoutIdLookup = new SparseIntArray(1);

  static {
    layoutIdLookup.put(app.meep.R.layout.view_menu_header, LAYOUT_VIEWMENUHEADER);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.meep.common.DataBinderMapperImpl());
    result.add(new app.meep.customviews.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // When the root view of the layout owned here has no tag, this throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWMENUHEADER: {
          if ("layout/view_menu_header_0".equals(tag)) {
            return new ViewMenuHeaderBinding(bindingComponent, view);
          }
          // A tag that is present but wrong counts as an error, not as a miss, so this throws
          // rather than returning null.
          throw new IllegalArgumentException("The tag for view_menu_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns null for a null or empty array before views[0] is read. The switch below has no
    // cases, so the array form returns null for view_menu_header as well.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverses the lookup above for a root tag "layout/<name>_0"; tags of other modules give 0.
    if (tag == null) {
      return 0;
    }
    // Only the exact root tag maps back to the resource id; any other string gives 0.
    switch (tag) {
      case "layout/view_menu_header_0":
        return app.meep.R.layout.view_menu_header;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the "_all" variable id is known here.
    return localId == 0 ? "_all" : null;
  }
}
