/*
 * Turns layout ids, tags and BR ids of the liveness library into bindings and names. getDataBinder
 * first maps the R.layout id to a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * the root's tag against the expected string before constructing LivenessFragmentBindingImpl.
 * getLayoutId goes the other way, from tag to layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. collectDependencies returns the base adapters mapper as
 * its single entry.
 */
package com.torsarel.precheck.liveness.library;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.liveness.library.databinding.LivenessFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the liveness library's one data-binding layout, liveness_fragment, to its binding class,
 * and tag strings and BR ids back to names. The app's mapper lists this one in its
 * collectDependencies, so lookups the app mapper answers with null or 0 reach it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, because 0 is what SparseIntArray.get returns for an unknown key, and
   * getDataBinder reads 0 as "not this module's layout".
   */
  private static final int LAYOUT_LIVENESSFRAGMENT = 1;

  /**
   * Keyed by R.layout resource id, with the value being the local id used by the switch in
   * getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torsarel.precheck.liveness.library.R.layout.liveness_fragment, LAYOUT_LIVENESSFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId from another module is absent here and yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Positive only for liveness_fragment. Any other id falls through to the null return without
    // reading the tag.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. For a mapped layout the tag must be the
      // "layout/<name>_0" string that the matching binding class expects.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIVENESSFRAGMENT: {
          // An exact string match is needed. Any other non-null tag throws instead of returning
          // null, so a wrong tag is reported rather than skipped.
          if ("layout/liveness_fragment_0".equals(tag)) {
            return new LivenessFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for liveness_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant for layouts whose root is a merge of several views. The library's layout
   * is not bound that way, so this never returns a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Even for liveness_fragment, a non-null tag on views[0] reaches the empty switch and returns
    // null. A null tag still throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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

  /**
   * Reverse of the tag check in getDataBinder: turns a "layout/<name>_0" tag into its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR field id into its property name, for example 9 gives "viewModel22".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 9 give null, since SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new list and a new mapper are made on every call, and the list always has exactly one
    // entry.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * BR id to property name table. The ids are the app's (com.torsarel.precheck.BR), which the
   * library's binding uses in setVariable.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(9, "viewModel22");
    }
  }

  /**
   * Tag to R.layout id table for getLayoutId. The key must equal, character for character, the
   * tag literal accepted in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/liveness_fragment_0", com.torsarel.precheck.liveness.library.R.layout.liveness_fragment);
    }
  }
}
