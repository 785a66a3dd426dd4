/*
 * Maps each of this module's layouts to its data-binding class. A layout resource id is first
 * turned into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on
 * that id, checks the root view's tag against the string expected for that layout, and constructs
 * the matching binding. getLayoutId works the other way, from a root tag back to the resource id.
 * Layouts not in the table give null or 0 here, and collectDependencies lists the mappers of the
 * other modules this one builds on. The table is filled once in the static initializer and only
 * read afterwards.
 */
package app.common;

import databinding.ActivityManageSharingReserveBinding;
import databinding.ContentOnDemandFindingBinding;
import databinding.FragmentBottomSheetResourceBicycleSharingBinding;
import databinding.FragmentBottomSheetResourceSharingBinding;
import databinding.FragmentBottomSheetResourceTransitRouteBinding;
import databinding.FragmentBottomSheetResourceTransitStopBinding;
import databinding.ItemCompanyZoneLegReserveActionBinding;
import databinding.ItemStopBinding;
import databinding.ItemStopTimeInfoBinding;
import databinding.ItemTopUpOptionNoSelectedBinding;
import databinding.ItemTopUpOptionSelectedBinding;
import databinding.ItemZonePaymentMethodBinding;
import databinding.ItemZonePaymentMethodAlsaPlusCardBinding;
import databinding.ItemZonePaymentMethodDigitalCardBinding;
import databinding.ItemZonePaymentMethodEmptyBinding;
import databinding.ItemZonePaymentMethodTitleBinding;
import databinding.ItemZonePaymentMethodVirtualizedCardBinding;
import databinding.ItemZonePaymentMethodZoneCardBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.meep.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state, so every instance answers the same way from the shared static table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 18 with no gaps or repeats. 0 is kept free because SparseIntArray.get
   * returns 0 for a key it does not hold, so 0 means "not a layout of this module". Adding a
   * layout needs a new constant, an entry in the static block, a case in getDataBinder and a case
   * in getLayoutId.
   */
  private static final int LAYOUT_ACTIVITYMANAGESHARINGRESERVE = 1;

  private static final int LAYOUT_CONTENTONDEMANDFINDING = 2;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETRESOURCEBICYCLESHARING = 3;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETRESOURCESHARING = 4;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETRESOURCETRANSITROUTE = 5;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETRESOURCETRANSITSTOP = 6;

  private static final int LAYOUT_ITEMCOMPANYZONELEGRESERVEACTION = 7;

  private static final int LAYOUT_ITEMSTOP = 8;

  private static final int LAYOUT_ITEMSTOPTIMEINFO = 9;

  private static final int LAYOUT_ITEMTOPUPOPTIONNOSELECTED = 10;

  private static final int LAYOUT_ITEMTOPUPOPTIONSELECTED = 11;

  private static final int LAYOUT_ITEMZONEPAYMENTMETHOD = 12;

  private static final int LAYOUT_ITEMZONEPAYMENTMETHODALSAPLUSCARD = 13;

  private static final int LAYOUT_ITEMZONEPAYMENTMETHODDIGITALCARD = 14;

  private static final int LAYOUT_ITEMZONEPAYMENTMETHODEMPTY = 15;

  private static final int LAYOUT_ITEMZONEPAYMENTMETHODTITLE = 16;

  private static final int LAYOUT_ITEMZONEPAYMENTMETHODVIRTUALIZEDCARD = 17;

  private static final int LAYOUT_ITEMZONEPAYMENTMETHODZONECARD = 18;

  /**
   * Keyed by R.layout resource id and valued by the local ids above; the initial capacity of 18
   * equals the number of entries put below, and only the static block writes to it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each resource id is paired with its own constant; pairing two layouts with one constant
    // would send both through the same case, where one would always fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_sharing_reserve, LAYOUT_ACTIVITYMANAGESHARINGRESERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_on_demand_finding, LAYOUT_CONTENTONDEMANDFINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_resource_bicycle_sharing, LAYOUT_FRAGMENTBOTTOMSHEETRESOURCEBICYCLESHARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_resource_sharing, LAYOUT_FRAGMENTBOTTOMSHEETRESOURCESHARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_resource_transit_route, LAYOUT_FRAGMENTBOTTOMSHEETRESOURCETRANSITROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_resource_transit_stop, LAYOUT_FRAGMENTBOTTOMSHEETRESOURCETRANSITSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_company_zone_leg_reserve_action, LAYOUT_ITEMCOMPANYZONELEGRESERVEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stop, LAYOUT_ITEMSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stop_time_info, LAYOUT_ITEMSTOPTIMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_up_option_no_selected, LAYOUT_ITEMTOPUPOPTIONNOSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_top_up_option_selected, LAYOUT_ITEMTOPUPOPTIONSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zone_payment_method, LAYOUT_ITEMZONEPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zone_payment_method_alsa_plus_card, LAYOUT_ITEMZONEPAYMENTMETHODALSAPLUSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zone_payment_method_digital_card, LAYOUT_ITEMZONEPAYMENTMETHODDIGITALCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zone_payment_method_empty, LAYOUT_ITEMZONEPAYMENTMETHODEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zone_payment_method_title, LAYOUT_ITEMZONEPAYMENTMETHODTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zone_payment_method_virtualized_card, LAYOUT_ITEMZONEPAYMENTMETHODVIRTUALIZEDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zone_payment_method_zone_card, LAYOUT_ITEMZONEPAYMENTMETHODZONECARD);
  }

  /**
   * Returns the four mappers this one depends on: the base adapters library mapper and three
   * module mappers, in the order added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds below; a new list is built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new app.meep.common.DataBinderMapperImpl());
    result.add(new app.meep.customviews.DataBinderMapperImpl());
    result.add(new app.meep.menu.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns a new binding for a single root view, or null when layoutId is not in the table; when
   * the layout is known, a missing or wrong tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent from the table and reads as 0, so the branch is
    // skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be present for any layout in the table; an untagged view fails with a
      // RuntimeException before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.item_stop reads 8 from the table and lands in the LAYOUT_ITEMSTOP case,
      // where the tag "layout/item_stop_0" yields a new ItemStopBinding; any other tag there
      // throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMANAGESHARINGRESERVE: {
          // The literal sits on the left of equals, so a tag that is not a String compares false
          // and reaches the throw.
          if ("layout/activity_manage_sharing_reserve_0".equals(tag)) {
            return new ActivityManageSharingReserveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_sharing_reserve is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTONDEMANDFINDING: {
          if ("layout/content_on_demand_finding_0".equals(tag)) {
            return new ContentOnDemandFindingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_on_demand_finding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETRESOURCEBICYCLESHARING: {
          if ("layout/fragment_bottom_sheet_resource_bicycle_sharing_0".equals(tag)) {
            return new FragmentBottomSheetResourceBicycleSharingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_resource_bicycle_sharing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETRESOURCESHARING: {
          if ("layout/fragment_bottom_sheet_resource_sharing_0".equals(tag)) {
            return new FragmentBottomSheetResourceSharingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_resource_sharing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETRESOURCETRANSITROUTE: {
          if ("layout/fragment_bottom_sheet_resource_transit_route_0".equals(tag)) {
            return new FragmentBottomSheetResourceTransitRouteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_resource_transit_route is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSHEETRESOURCETRANSITSTOP: {
          if ("layout/fragment_bottom_sheet_resource_transit_stop_0".equals(tag)) {
            return new FragmentBottomSheetResourceTransitStopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_resource_transit_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPANYZONELEGRESERVEACTION: {
          if ("layout/item_company_zone_leg_reserve_action_0".equals(tag)) {
            return new ItemCompanyZoneLegReserveActionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_company_zone_leg_reserve_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOP: {
          if ("layout/item_stop_0".equals(tag)) {
            return new ItemStopBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stop is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTOPTIMEINFO: {
          if ("layout/item_stop_time_info_0".equals(tag)) {
            return new ItemStopTimeInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stop_time_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPUPOPTIONNOSELECTED: {
          if ("layout/item_top_up_option_no_selected_0".equals(tag)) {
            return new ItemTopUpOptionNoSelectedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_up_option_no_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPUPOPTIONSELECTED: {
          if ("layout/item_top_up_option_selected_0".equals(tag)) {
            return new ItemTopUpOptionSelectedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top_up_option_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZONEPAYMENTMETHOD: {
          if ("layout/item_zone_payment_method_0".equals(tag)) {
            return new ItemZonePaymentMethodBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zone_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZONEPAYMENTMETHODALSAPLUSCARD: {
          if ("layout/item_zone_payment_method_alsa_plus_card_0".equals(tag)) {
            return new ItemZonePaymentMethodAlsaPlusCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zone_payment_method_alsa_plus_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZONEPAYMENTMETHODDIGITALCARD: {
          if ("layout/item_zone_payment_method_digital_card_0".equals(tag)) {
            return new ItemZonePaymentMethodDigitalCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zone_payment_method_digital_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZONEPAYMENTMETHODEMPTY: {
          if ("layout/item_zone_payment_method_empty_0".equals(tag)) {
            return new ItemZonePaymentMethodEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zone_payment_method_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZONEPAYMENTMETHODTITLE: {
          if ("layout/item_zone_payment_method_title_0".equals(tag)) {
            return new ItemZonePaymentMethodTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zone_payment_method_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZONEPAYMENTMETHODVIRTUALIZEDCARD: {
          if ("layout/item_zone_payment_method_virtualized_card_0".equals(tag)) {
            return new ItemZonePaymentMethodVirtualizedCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zone_payment_method_virtualized_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZONEPAYMENTMETHODZONECARD: {
          if ("layout/item_zone_payment_method_zone_card_0".equals(tag)) {
            return new ItemZonePaymentMethodZoneCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zone_payment_method_zone_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the table, since every case above either returns or
    // throws.
    return null;
  }

  /**
   * Same lookup for a binding over several root views, with the tag read from the first of them.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for every layout in the table the method either throws on a
      // missing tag or falls through to null.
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
    // A String switch matches by equals, so the tag must match exactly, including the "layout/"
    // prefix and "_0" suffix; for example "layout/item_stop" without "_0" gives 0.
    switch (tag) {
      case "layout/activity_manage_sharing_reserve_0":
        return R.layout.activity_manage_sharing_reserve;
      case "layout/content_on_demand_finding_0":
        return R.layout.content_on_demand_finding;
      case "layout/fragment_bottom_sheet_resource_bicycle_sharing_0":
        return R.layout.fragment_bottom_sheet_resource_bicycle_sharing;
      case "layout/fragment_bottom_sheet_resource_sharing_0":
        return R.layout.fragment_bottom_sheet_resource_sharing;
      case "layout/fragment_bottom_sheet_resource_transit_route_0":
        return R.layout.fragment_bottom_sheet_resource_transit_route;
      case "layout/fragment_bottom_sheet_resource_transit_stop_0":
        return R.layout.fragment_bottom_sheet_resource_transit_stop;
      case "layout/item_company_zone_leg_reserve_action_0":
        return R.layout.item_company_zone_leg_reserve_action;
      case "layout/item_stop_0":
        return R.layout.item_stop;
      case "layout/item_stop_time_info_0":
        return R.layout.item_stop_time_info;
      case "layout/item_top_up_option_no_selected_0":
        return R.layout.item_top_up_option_no_selected;
      case "layout/item_top_up_option_selected_0":
        return R.layout.item_top_up_option_selected;
      case "layout/item_zone_payment_method_0":
        return R.layout.item_zone_payment_method;
      case "layout/item_zone_payment_method_alsa_plus_card_0":
        return R.layout.item_zone_payment_method_alsa_plus_card;
      case "layout/item_zone_payment_method_digital_card_0":
        return R.layout.item_zone_payment_method_digital_card;
      case "layout/item_zone_payment_method_empty_0":
        return R.layout.item_zone_payment_method_empty;
      case "layout/item_zone_payment_method_title_0":
        return R.layout.item_zone_payment_method_title;
      case "layout/item_zone_payment_method_virtualized_card_0":
        return R.layout.item_zone_payment_method_virtualized_card;
      case "layout/item_zone_payment_method_zone_card_0":
        return R.layout.item_zone_payment_method_zone_card;
    }
    // An unmatched tag returns the same 0 as a null tag, so a caller cannot tell the two apart
    // from the result.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the "_all" variable id is known here.
    return localId == 0 ? "_all" : null;
  }
}
