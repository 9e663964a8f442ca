/*
 * Resolves the generated data-binding class for each of this module's 23 layouts and answers the
 * lookups a DataBinderMapper must serve. A resource layout id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a dense local number. The switch in getDataBinder then checks the
 * root view's tag against that layout's "_0" tag string, and only after that builds the binding.
 * InnerLayoutIdLookup runs the other way, from tag string to resource id, for getLayoutId. So the
 * constants, both tables and the tag strings in the switch must all name the same layouts.
 * collectDependencies adds three mappers from other packages, and convertBrIdToString knows one
 * variable id.
 */
package com.zennora.analyzer;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.zennora.analyzer.databinding.ActivityHelpBinding;
import com.zennora.analyzer.databinding.ActivityHistoryBinding;
import com.zennora.analyzer.databinding.ActivityHistoryDetailBinding;
import com.zennora.analyzer.databinding.ActivityMainBinding;
import com.zennora.analyzer.databinding.ActivitySettingBinding;
import com.zennora.analyzer.databinding.ActivitySignalBinding;
import com.zennora.analyzer.databinding.ActivitySplashBinding;
import com.zennora.analyzer.databinding.ActivityTipIntroBinding;
import com.zennora.analyzer.databinding.ActivityWifiInfoBinding;
import com.zennora.analyzer.databinding.DialogJsPromptBinding;
import com.zennora.analyzer.databinding.FragmentDeviceListBinding;
import com.zennora.analyzer.databinding.FragmentMainBinding;
import com.zennora.analyzer.databinding.FragmentPasswordBinding;
import com.zennora.analyzer.databinding.FragmentRouterBinding;
import com.zennora.analyzer.databinding.IncludeLockScreenLayoutBinding;
import com.zennora.analyzer.databinding.ItemDeviceBinding;
import com.zennora.analyzer.databinding.ItemDeviceListTitleBinding;
import com.zennora.analyzer.databinding.LoginFormBinding;
import com.zennora.analyzer.databinding.ViewTitleBinding;
import com.zennora.analyzer.databinding.WifiDeviceCountLayoutBinding;
import com.wifitest.nettools.wifi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup state here is static and filled once during class initialization; no method writes to
 * it afterwards, so instances hold no state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 23 with no gaps. 0 is avoided because SparseIntArray.get returns 0
   * for a missing key, which getDataBinder reads as "not one of these layouts". Each number must
   * stay unique and have its own case in the switch.
   */
  private static final int LAYOUT_ACTIVITYDEVICEDETAIL = 1;

  private static final int LAYOUT_ACTIVITYFRAGMENT = 2;

  private static final int LAYOUT_ACTIVITYHELP = 3;

  private static final int LAYOUT_ACTIVITYHISTORY = 4;

  private static final int LAYOUT_ACTIVITYHISTORYDETAIL = 5;

  private static final int LAYOUT_ACTIVITYLOCKSCREEN = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYSETTING = 8;

  private static final int LAYOUT_ACTIVITYSIGNAL = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_ACTIVITYTIPINTRO = 11;

  private static final int LAYOUT_ACTIVITYWIFIINFO = 12;

  private static final int LAYOUT_DIALOGJSHTTPAUTH = 13;

  private static final int LAYOUT_DIALOGJSPROMPT = 14;

  private static final int LAYOUT_FRAGMENTDEVICELIST = 15;

  private static final int LAYOUT_FRAGMENTMAIN = 16;

  private static final int LAYOUT_FRAGMENTPASSWORD = 17;

  private static final int LAYOUT_FRAGMENTROUTER = 18;

  private static final int LAYOUT_INCLUDELOCKSCREENLAYOUT = 19;

  private static final int LAYOUT_ITEMDEVICE = 20;

  private static final int LAYOUT_ITEMDEVICELISTTITTLE = 21;

  private static final int LAYOUT_VIEWTITLE = 22;

  private static final int LAYOUT_WIFIDEVICECOUNTLAYOUT = 23;

  /**
   * Keyed by R.layout resource id and valued with the local numbers above; the initial capacity of
   * 23 matches the entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Adding a layout takes four matching edits: a constant, an entry here, a case in
    // getDataBinder and a tag key in InnerLayoutIdLookup. Leaving one out makes the layout
    // resolvable in one direction only, or makes getDataBinder return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_detail, LAYOUT_ACTIVITYDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment, LAYOUT_ACTIVITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_detail, LAYOUT_ACTIVITYHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_screen, LAYOUT_ACTIVITYLOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signal, LAYOUT_ACTIVITYSIGNAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tip_intro, LAYOUT_ACTIVITYTIPINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_info, LAYOUT_ACTIVITYWIFIINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_js_http_auth, LAYOUT_DIALOGJSHTTPAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_js_prompt, LAYOUT_DIALOGJSPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list, LAYOUT_FRAGMENTDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password, LAYOUT_FRAGMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_router, LAYOUT_FRAGMENTROUTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_lock_screen_layout, LAYOUT_INCLUDELOCKSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_list_tittle, LAYOUT_ITEMDEVICELISTTITTLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_title, LAYOUT_VIEWTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_device_count_layout, LAYOUT_WIFIDEVICECOUNTLAYOUT);
  }

  /**
   * Builds the binding for a layout inflated to one root view. Worked example:
   * R.layout.item_device maps to local number 20, the root tag must then equal
   * "layout/item_device_0", and an ItemDeviceBinding wrapping that view is returned. An id missing
   * from the table returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unregistered layoutId comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts. A null tag stops with a RuntimeException
      // before any case runs, since there is nothing to compare.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: an exact equals against the "_0" tag of its layout, a
      // constructor call on a match, and an IllegalArgumentException quoting the received tag
      // otherwise. A view tagged for another layout or variant is therefore rejected rather than
      // bound with the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDEVICEDETAIL: {
          if("layout/activity_device_detail_0".equals(tag)) {
            return new com.zennora.analyzer.databinding.ActivityDeviceDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRAGMENT: {
          if("layout/activity_fragment_0".equals(tag)) {
            return new com.zennora.analyzer.databinding.ActivityFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYDETAIL: {
          if("layout/activity_history_detail_0".equals(tag)) {
            return new ActivityHistoryDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKSCREEN: {
          if("layout/activity_lock_screen_0".equals(tag)) {
            return new com.zennora.analyzer.databinding.ActivityLockScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNAL: {
          if("layout/activity_signal_0".equals(tag)) {
            return new ActivitySignalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_signal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIPINTRO: {
          if("layout/activity_tip_intro_0".equals(tag)) {
            return new ActivityTipIntroBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tip_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFIINFO: {
          if("layout/activity_wifi_info_0".equals(tag)) {
            return new ActivityWifiInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_info is invalid. Received: " + tag);
        }
        // The dialog_js_http_auth layout is bound by LoginFormBinding, so here the constant, the
        // tag and the class name do not share a stem. Renaming either side means editing this case
        // and the InnerLayoutIdLookup key.
        case  LAYOUT_DIALOGJSHTTPAUTH: {
          if("layout/dialog_js_http_auth_0".equals(tag)) {
            return new LoginFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_js_http_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGJSPROMPT: {
          if("layout/dialog_js_prompt_0".equals(tag)) {
            return new DialogJsPromptBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_js_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICELIST: {
          if("layout/fragment_device_list_0".equals(tag)) {
            return new FragmentDeviceListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORD: {
          if("layout/fragment_password_0".equals(tag)) {
            return new FragmentPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTER: {
          if("layout/fragment_router_0".equals(tag)) {
            return new FragmentRouterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_router is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELOCKSCREENLAYOUT: {
          if("layout/include_lock_screen_layout_0".equals(tag)) {
            return new IncludeLockScreenLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_lock_screen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        // The layout and tag keep the "tittle" spelling while the class is
        // ItemDeviceListTitleBinding. The R reference, this tag string and the InnerLayoutIdLookup
        // key have to change together if the layout is renamed.
        case  LAYOUT_ITEMDEVICELISTTITTLE: {
          if("layout/item_device_list_tittle_0".equals(tag)) {
            return new ItemDeviceListTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_device_list_tittle is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTITLE: {
          if("layout/view_title_0".equals(tag)) {
            return new ViewTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIDEVICECOUNTLAYOUT: {
          if("layout/wifi_device_count_layout_0".equals(tag)) {
            return new WifiDeviceCountLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wifi_device_count_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table, because every local number from 1 to 23 has a
    // case that returns or throws.
    return null;
  }

  /**
   * Handles layouts whose root is several views; a null or empty array returns null before any
   * table lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and an untagged first view of a registered layout
      // throws the same RuntimeException as the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: maps a root tag string to its R.layout id. "layout/view_title_0"
   * yields R.layout.view_title, while a null tag or one not in the map, such as
   * "layout/view_title_1", yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here triggers InnerLayoutIdLookup's static initializer, so the string map
    // is built on the first call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, as "_all". SparseArray.get returns null for any other id, and that
   * null is returned to the caller unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list and three new mapper instances on every call: the library's base-adapter
   * mapper and one mapper each from two other packages. The capacity of 3 matches those entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.test.analyzer.DataBinderMapperImpl());
    result.add(new com.zennora.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Loaded only when convertBrIdToString first touches sKeys, by Java's rule for initializing
   * nested classes.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Each key is the same "_0" tag string that getDataBinder compares for that layout. Editing a
   * key here without its case, or the reverse, leaves getLayoutId and getDataBinder disagreeing
   * about which tags are valid.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/activity_device_detail_0", R.layout.activity_device_detail);
      sKeys.put("layout/activity_fragment_0", R.layout.activity_fragment);
      sKeys.put("layout/activity_help_0", R.layout.activity_help);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_history_detail_0", R.layout.activity_history_detail);
      sKeys.put("layout/activity_lock_screen_0", R.layout.activity_lock_screen);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_signal_0", R.layout.activity_signal);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_tip_intro_0", R.layout.activity_tip_intro);
      sKeys.put("layout/activity_wifi_info_0", R.layout.activity_wifi_info);
      sKeys.put("layout/dialog_js_http_auth_0", R.layout.dialog_js_http_auth);
      sKeys.put("layout/dialog_js_prompt_0", R.layout.dialog_js_prompt);
      sKeys.put("layout/fragment_device_list_0", R.layout.fragment_device_list);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_password_0", R.layout.fragment_password);
      sKeys.put("layout/fragment_router_0", R.layout.fragment_router);
      sKeys.put("layout/include_lock_screen_layout_0", R.layout.include_lock_screen_layout);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_device_list_tittle_0", R.layout.item_device_list_tittle);
      sKeys.put("layout/view_title_0", R.layout.view_title);
      sKeys.put("layout/wifi_device_count_layout_0", R.layout.wifi_device_count_layout);
    }
  }
}
