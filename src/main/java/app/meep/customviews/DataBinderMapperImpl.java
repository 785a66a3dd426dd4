/*
 * Maps four item layouts to their binding classes. The static block fills layoutIdLookup, mapping
 * each resource id to a local id from 1 to 4. getDataBinder(View) turns a resource id into a local
 * id, checks the root view's tag against that layout's "layout/<name>_0" string and builds the
 * binding. getLayoutId maps such a tag back to its resource id. collectDependencies returns a new
 * list on each call, holding the base adapters mapper and the common mapper.
 */
package app.meep.customviews;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import itembinding.ItemDateBinding;
import itembinding.ItemFavouritePlaceBinding;
import itembinding.ItemFavouriteRouteBinding;
import itembinding.ItemFavouriteStopBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because the lookup table returns 0 for unknown layout ids, which the
   * dispatch treats as not owned here.
   */
  private static final int LAYOUT_ITEMDATE = 1;

  private static final int LAYOUT_ITEMFAVOURITEPLACE = 2;

  private static final int LAYOUT_ITEMFAVOURITEROUTE = 3;

  private static final int LAYOUT_ITEMFAVOURITESTOP = 4;

  /**
   * The initial capacity of 4 matches the four entries put in the static block.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(4);

  static {
    layoutIdLookup.put(app.meep.R.layout.item_date, LAYOUT_ITEMDATE);
    layoutIdLookup.put(app.meep.R.layout.item_favourite_place, LAYOUT_ITEMFAVOURITEPLACE);
    layoutIdLookup.put(app.meep.R.layout.item_favourite_route, LAYOUT_ITEMFAVOURITEROUTE);
    layoutIdLookup.put(app.meep.R.layout.item_favourite_stop, LAYOUT_ITEMFAVOURITESTOP);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.meep.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // For example, the resource id of item_favourite_route maps to 3, so the tag must equal
    // "layout/item_favourite_route_0" for an ItemFavouriteRouteBinding to be built.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root view of a layout owned here must carry a tag, otherwise no binding can be matched
      // to it, so this throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMDATE: {
          if ("layout/item_date_0".equals(tag)) {
            return new ItemDateBinding(bindingComponent, view);
          }
          // A tag that is present but does not match this layout throws instead of falling through
          // to the null return, so the caller sees the mismatch.
          throw new IllegalArgumentException("The tag for item_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAVOURITEPLACE: {
          if ("layout/item_favourite_place_0".equals(tag)) {
            return new ItemFavouritePlaceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_favourite_place is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAVOURITEROUTE: {
          if ("layout/item_favourite_route_0".equals(tag)) {
            return new ItemFavouriteRouteBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_favourite_route is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAVOURITESTOP: {
          if ("layout/item_favourite_stop_0".equals(tag)) {
            return new ItemFavouriteStopBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_favourite_stop is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases, so for every layout id the array form returns null once the tag
      // check passes.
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
    // Returns resource ids for exactly the four tags accepted above; any other tag, including one
    // with a different trailing digit, gives 0.
    switch (tag) {
      case "layout/item_date_0":
        return app.meep.R.layout.item_date;
      case "layout/item_favourite_place_0":
        return app.meep.R.layout.item_favourite_place;
      case "layout/item_favourite_route_0":
        return app.meep.R.layout.item_favourite_route;
      case "layout/item_favourite_stop_0":
        return app.meep.R.layout.item_favourite_stop;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the "_all" variable id is known here.
    return localId == 0 ? "_all" : null;
  }
}
