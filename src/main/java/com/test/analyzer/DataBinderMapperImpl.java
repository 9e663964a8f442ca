/*
 * Maps the five layouts of this module to their binding classes and back. getDataBinder turns a
 * layout resource id into a case number through layoutIds, checks that the inflated root carries
 * the expected "layout/<name>_0" tag, and constructs the matching binding. getLayoutId goes the
 * other way, from such a tag to the resource id, through InnerLayoutIdLookup. convertBrIdToString
 * reads InnerBrLookup, and collectDependencies returns the mappers of two other modules. Both
 * lookup tables are filled once in static initializers and are only read afterwards.
 */
package com.test.analyzer;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.test.analyzer.binding.ActivitySingalInfoBinding;
import com.test.analyzer.binding.FragmentAssessmentBinding;
import com.test.analyzer.binding.FragmentSignalIntensityBinding;
import com.test.analyzer.binding.FragmentWifiSignalBinding;
import com.test.analyzer.binding.ViewAnalyzerTitleBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource ids and values are the case numbers 1 to 5 used by the switch below.
   * SparseIntArray.get yields 0 for an absent key, so 0 must never be used as a case number.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.activity_singal_info, 1);
    layoutIds.put(R.layout.fragment_assessment, 2);
    layoutIds.put(R.layout.fragment_signal_intensity, 3);
    layoutIds.put(R.layout.fragment_wifi_signal, 4);
    layoutIds.put(R.layout.view_analyzer_title, 5);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown layout id gives 0 here, skips the tag check entirely and reaches the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag of its own layout. For example,
      // R.layout.fragment_wifi_signal maps to 4, so the root must carry
      // "layout/fragment_wifi_signal_0"; any other tag produces an IllegalArgumentException that
      // quotes the tag it received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_singal_info_0".equals(tag)) {
            return new ActivitySingalInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_singal_info is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_assessment_0".equals(tag)) {
            return new FragmentAssessmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_assessment is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_signal_intensity_0".equals(tag)) {
            return new FragmentSignalIntensityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signal_intensity is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_wifi_signal_0".equals(tag)) {
            return new FragmentWifiSignalBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_signal is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/view_analyzer_title_0".equals(tag)) {
            return new ViewAnalyzerTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_analyzer_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. For a known layout, only the first
    // view's tag is checked; a missing tag throws, and otherwise the result is null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unrecognised tag both yield 0, the same value layoutIds uses for "absent".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for any id other than 0, which is the only entry.
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list holding fresh mapper instances is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zennora.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built on the first access to sKeys, not when the outer class
   * loads. Its keys are the same tag strings that getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_singal_info_0", R.layout.activity_singal_info);
      sKeys.put("layout/fragment_assessment_0", R.layout.fragment_assessment);
      sKeys.put("layout/fragment_signal_intensity_0", R.layout.fragment_signal_intensity);
      sKeys.put("layout/fragment_wifi_signal_0", R.layout.fragment_wifi_signal);
      sKeys.put("layout/view_analyzer_title_0", R.layout.view_analyzer_title);
    }
  }

  /**
   * Backs convertBrIdToString; only id 0, named "_all", is registered.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }
}
