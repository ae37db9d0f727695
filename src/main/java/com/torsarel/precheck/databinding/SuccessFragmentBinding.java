/*
 * View binding, with no data binding, for the success layout. inflate loads the layout, optionally
 * attaches it, and hands the root to bind, which wraps it. The binding keeps only the root, so
 * getRoot is its only accessor.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsarel.precheck.R;

/**
 * View binding for success_fragment. The layout is static content with no ids, so the binding
 * holds only its root LinearLayout and has no data variables.
 */
public final class SuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SuccessFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand. parent must be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.success_fragment, parent, false);
    // Adding the root after inflating, rather than passing true to inflate, keeps the returned
    // root the inflated LinearLayout instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessFragmentBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so null is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown.
    return new SuccessFragmentBinding((LinearLayout) rootView);
  }
}
