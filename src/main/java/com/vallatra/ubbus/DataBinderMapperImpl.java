/*
 * Turns a layout resource id plus its root view into the matching typed binding object, and maps
 * binding tags back to layout ids. A static SparseIntArray first shrinks each of the 24 known
 * resource ids to an index from 1 to 24. getDataBinder switches on that index, checks that the
 * view's tag is exactly "layout/<layout name>_0", and constructs that layout's binding class.
 * getLayoutId runs the other way through a string-keyed map, and convertBrIdToString resolves
 * binding variable ids through a one-entry table. collectDependencies returns one further mapper.
 */
package com.vallatra.ubbus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallatra.ubbus.databinding.ActivityLineDetailBindingImpl;
import com.vallatra.ubbus.databinding.ActivityMainBindingImpl;
import com.vallatra.ubbus.databinding.ActivityMenuBindingImpl;
import com.vallatra.ubbus.databinding.ActivityMoreDetailInfoBindingImpl;
import com.vallatra.ubbus.databinding.ActivityMoreDetailServiceBindingImpl;
import com.vallatra.ubbus.databinding.ActivityMoreDetailSurveyBindingImpl;
import com.vallatra.ubbus.databinding.ActivityMoreDetailTransferBindingImpl;
import com.vallatra.ubbus.databinding.ActivityStationDetailBindingImpl;
import com.vallatra.ubbus.databinding.ActivityStationMapBindingImpl;
import com.vallatra.ubbus.databinding.FragmentBoardBindingImpl;
import com.vallatra.ubbus.databinding.FragmentFavoritesBindingImpl;
import com.vallatra.ubbus.databinding.FragmentFavoritesItemBindingImpl;
import com.vallatra.ubbus.databinding.FragmentLinewebBindingImpl;
import com.vallatra.ubbus.databinding.FragmentMoreBindingImpl;
import com.vallatra.ubbus.databinding.FragmentNearByBindingImpl;
import com.vallatra.ubbus.databinding.FragmentSearchBindingImpl;
import com.vallatra.ubbus.databinding.FragmentSearchItemBindingImpl;
import com.vallatra.ubbus.databinding.FragmentStationMapWebviewBindingImpl;
import com.vallatra.ubbus.databinding.IncludeBannerBindingImpl;
import com.vallatra.ubbus.databinding.IncludeDetailHeaderBindingImpl;
import com.vallatra.ubbus.databinding.IncludeDetailTitlebarBindingImpl;
import com.vallatra.ubbus.databinding.LineDetailItemBindingImpl;
import com.vallatra.ubbus.databinding.LineDetailItemTmpBindingImpl;
import com.vallatra.ubbus.databinding.StationDetailItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper and answers every lookup from the static tables below; it has no
 * instance fields, so all instances behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout indexes run from 1 to 24 with no gaps or repeats; they must stay positive
   * because SparseIntArray.get yields 0 for a missing key, and getDataBinder treats 0 as "not one
   * of these layouts".
   */
  private static final int LAYOUT__INCLUDEBANNER = 1;

  private static final int LAYOUT__INCLUDEDETAILHEADER = 2;

  private static final int LAYOUT__INCLUDEDETAILTITLEBAR = 3;

  private static final int LAYOUT_ACTIVITYLINEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMENU = 6;

  private static final int LAYOUT_ACTIVITYMOREDETAILINFO = 7;

  private static final int LAYOUT_ACTIVITYMOREDETAILSERVICE = 8;

  private static final int LAYOUT_ACTIVITYMOREDETAILSURVEY = 9;

  private static final int LAYOUT_ACTIVITYMOREDETAILTRANSFER = 10;

  private static final int LAYOUT_ACTIVITYSTATIONDETAIL = 11;

  private static final int LAYOUT_ACTIVITYSTATIONMAP = 12;

  private static final int LAYOUT_FRAGMENTBOARD = 13;

  private static final int LAYOUT_FRAGMENTFAVORITES = 14;

  private static final int LAYOUT_FRAGMENTFAVORITESITEM = 15;

  private static final int LAYOUT_FRAGMENTLINEWEB = 16;

  private static final int LAYOUT_FRAGMENTMORE = 17;

  private static final int LAYOUT_FRAGMENTNEARBY = 18;

  private static final int LAYOUT_FRAGMENTSEARCH = 19;

  private static final int LAYOUT_FRAGMENTSEARCHITEM = 20;

  private static final int LAYOUT_FRAGMENTSTATIONMAPWEBVIEW = 21;

  private static final int LAYOUT_LINEDETAILITEM = 22;

  private static final int LAYOUT_LINEDETAILITEMTMP = 23;

  private static final int LAYOUT_STATIONDETAILITEM = 24;

  /**
   * Keyed by R.layout resource id and valued by the index constants above; the initial capacity of
   * 24 is sized to the 24 put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each listed layout needs a line here, a case in getDataBinder and a matching tag in
    // InnerLayoutIdLookup; without the line here, getDataBinder returns null for that layout
    // instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._include_banner, LAYOUT__INCLUDEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._include_detail_header, LAYOUT__INCLUDEDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._include_detail_titlebar, LAYOUT__INCLUDEDETAILTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_line_detail, LAYOUT_ACTIVITYLINEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu, LAYOUT_ACTIVITYMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_detail_info, LAYOUT_ACTIVITYMOREDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_detail_service, LAYOUT_ACTIVITYMOREDETAILSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_detail_survey, LAYOUT_ACTIVITYMOREDETAILSURVEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_detail_transfer, LAYOUT_ACTIVITYMOREDETAILTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_detail, LAYOUT_ACTIVITYSTATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_station_map, LAYOUT_ACTIVITYSTATIONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_board, LAYOUT_FRAGMENTBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites_item, LAYOUT_FRAGMENTFAVORITESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lineweb, LAYOUT_FRAGMENTLINEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_near_by, LAYOUT_FRAGMENTNEARBY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_item, LAYOUT_FRAGMENTSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_station_map_webview, LAYOUT_FRAGMENTSTATIONMAPWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_detail_item, LAYOUT_LINEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.line_detail_item_tmp, LAYOUT_LINEDETAILITEMTMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_detail_item, LAYOUT_STATIONDETAILITEM);
  }

  /**
   * Resolves layoutId to an index, requires the view to carry a tag, and returns a new binding
   * built from component and view. For example, R.layout.fragment_search maps to 19, and with tag
   * "layout/fragment_search_0" the result is a FragmentSearchBindingImpl. An unknown layoutId
   * yields null, while a known one with a missing or different tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id comes back as 0 from SparseIntArray.get rather than raising an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is found, so views of unlisted layouts may lack a tag
      // without error.
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout whose view has no tag fails here with a RuntimeException instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an exact, case-sensitive match on the tag builds the
      // binding, and anything else throws an IllegalArgumentException that quotes the received
      // tag. So "layout/activity_main_1" is rejected for activity_main.
      switch(localizedLayoutId) {
        case  LAYOUT__INCLUDEBANNER: {
          if ("layout/_include_banner_0".equals(tag)) {
            return new IncludeBannerBindingImpl(component, view);
          }
          // Each case ends by returning or throwing, so no case falls through into the next.
          throw new IllegalArgumentException("The tag for _include_banner is invalid. Received: " + tag);
        }
        case  LAYOUT__INCLUDEDETAILHEADER: {
          if ("layout/_include_detail_header_0".equals(tag)) {
            return new IncludeDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _include_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT__INCLUDEDETAILTITLEBAR: {
          if ("layout/_include_detail_titlebar_0".equals(tag)) {
            return new IncludeDetailTitlebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _include_detail_titlebar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINEDETAIL: {
          if ("layout/activity_line_detail_0".equals(tag)) {
            return new ActivityLineDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_line_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMENU: {
          if ("layout/activity_menu_0".equals(tag)) {
            return new ActivityMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREDETAILINFO: {
          if ("layout/activity_more_detail_info_0".equals(tag)) {
            return new ActivityMoreDetailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREDETAILSERVICE: {
          if ("layout/activity_more_detail_service_0".equals(tag)) {
            return new ActivityMoreDetailServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_detail_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREDETAILSURVEY: {
          if ("layout/activity_more_detail_survey_0".equals(tag)) {
            return new ActivityMoreDetailSurveyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_detail_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOREDETAILTRANSFER: {
          if ("layout/activity_more_detail_transfer_0".equals(tag)) {
            return new ActivityMoreDetailTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_detail_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATIONDETAIL: {
          if ("layout/activity_station_detail_0".equals(tag)) {
            return new ActivityStationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATIONMAP: {
          if ("layout/activity_station_map_0".equals(tag)) {
            return new ActivityStationMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_station_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOARD: {
          if ("layout/fragment_board_0".equals(tag)) {
            return new FragmentBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_board is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITES: {
          if ("layout/fragment_favorites_0".equals(tag)) {
            return new FragmentFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITESITEM: {
          if ("layout/fragment_favorites_item_0".equals(tag)) {
            return new FragmentFavoritesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINEWEB: {
          if ("layout/fragment_lineweb_0".equals(tag)) {
            return new FragmentLinewebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lineweb is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEARBY: {
          if ("layout/fragment_near_by_0".equals(tag)) {
            return new FragmentNearByBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_near_by is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHITEM: {
          if ("layout/fragment_search_item_0".equals(tag)) {
            return new FragmentSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATIONMAPWEBVIEW: {
          if ("layout/fragment_station_map_webview_0".equals(tag)) {
            return new FragmentStationMapWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_station_map_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_LINEDETAILITEM: {
          if ("layout/line_detail_item_0".equals(tag)) {
            return new LineDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for line_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LINEDETAILITEMTMP: {
          if ("layout/line_detail_item_tmp_0".equals(tag)) {
            return new LineDetailItemTmpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for line_detail_item_tmp is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONDETAILITEM: {
          if ("layout/station_detail_item_0".equals(tag)) {
            return new StationDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for station_detail_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP, since each of the 24
    // indexes has a case that returns or throws.
    return null;
  }

  /**
   * Variant for several root views passed as an array; it checks that the first view is tagged but
   * builds no binding, so it returns null in every case that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both the unknown-layout path and the tagged-view path end here with null.
    return null;
  }

  /**
   * Maps a binding tag back to its R.layout id; for example, "layout/activity_menu_0" gives
   * R.layout.activity_menu, and a null tag or any string missing from InnerLayoutIdLookup gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without reading InnerLayoutIdLookup.sKeys.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing tmpVal directly would throw a NullPointerException for an unknown tag, so the null
    // case becomes 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding variable id to its name: 0 gives "_all", the only entry, and any other id
   * gives null because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call that holds one newly created mapper from
   * androidx.databinding.library.baseAdapters; the capacity of 1 matches that single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the name table in a nested class means Java initializes it the first time
   * convertBrIdToString reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 matches BR._all, so the two must change together if ids are added.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string; like InnerBrLookup, it is filled on
   * first access to sKeys, and getLayoutId is the only reader.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each key must equal the string getDataBinder compares for the same layout, so that a tag
      // from getLayoutId leads back to a binding there; the capacity of 24 matches the number of
      // entries.
      sKeys.put("layout/_include_banner_0", R.layout._include_banner);
      sKeys.put("layout/_include_detail_header_0", R.layout._include_detail_header);
      sKeys.put("layout/_include_detail_titlebar_0", R.layout._include_detail_titlebar);
      sKeys.put("layout/activity_line_detail_0", R.layout.activity_line_detail);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_menu_0", R.layout.activity_menu);
      sKeys.put("layout/activity_more_detail_info_0", R.layout.activity_more_detail_info);
      sKeys.put("layout/activity_more_detail_service_0", R.layout.activity_more_detail_service);
      sKeys.put("layout/activity_more_detail_survey_0", R.layout.activity_more_detail_survey);
      sKeys.put("layout/activity_more_detail_transfer_0", R.layout.activity_more_detail_transfer);
      sKeys.put("layout/activity_station_detail_0", R.layout.activity_station_detail);
      sKeys.put("layout/activity_station_map_0", R.layout.activity_station_map);
      sKeys.put("layout/fragment_board_0", R.layout.fragment_board);
      sKeys.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
      sKeys.put("layout/fragment_favorites_item_0", R.layout.fragment_favorites_item);
      sKeys.put("layout/fragment_lineweb_0", R.layout.fragment_lineweb);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_near_by_0", R.layout.fragment_near_by);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_item_0", R.layout.fragment_search_item);
      sKeys.put("layout/fragment_station_map_webview_0", R.layout.fragment_station_map_webview);
      sKeys.put("layout/line_detail_item_0", R.layout.line_detail_item);
      sKeys.put("layout/line_detail_item_tmp_0", R.layout.line_detail_item_tmp);
      sKeys.put("layout/station_detail_item_0", R.layout.station_detail_item);
    }
  }
}
