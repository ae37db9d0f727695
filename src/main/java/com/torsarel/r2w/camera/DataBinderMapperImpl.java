/*
 * Registers the camera module with data binding's merged mapper, although the module binds nothing
 * itself. Both getDataBinder overloads return null, and getLayoutId returns 0 because its tag
 * table is empty, so lookups fall through to the other registered mappers. convertBrIdToString
 * answers from the one-entry BR table. collectDependencies adds the base adapters mapper so that
 * its entries join the merged mapper as well.
 */
package com.torsarel.r2w.camera;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper of the camera library. The library's only layout, fragment_camera, uses plain
 * view binding, so this module maps no layouts: every layout lookup answers null or 0 and is left
 * to the other mappers that the merged mapper holds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // No layout of this module is bound through data binding.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // No layout of this module is bound through data binding.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same "not found" value as any other tag.
    if (tag == null) {
      return 0;
    }
    // The map is empty, so get returns null for every tag and the next line always yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the "_all" id 0 is known to this module; any other id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The library's bindings depend only on the base adapters. The merged mapper skips a mapper class
   * it already holds, so the app listing the same mapper does no harm.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for its single entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * BR id to property name table. The library declares no variables, so only "_all" is listed.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is BR._all, which stands for every property at once.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag to R.layout id table for getLayoutId. It is empty, because no layout here carries a
   * "layout/<name>_0" tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
