/*
 * Defines the data-binding contract for the portrait capture step fragment layout: its back and
 * next buttons, the bottom app bar, and a nested binding for the included contents layout. It uses
 * the same view-model type as the contents binding, and the implementation passes the model down
 * to it. The static factories resolve the concrete binding from the layout ID through
 * ViewDataBinding, as the contents binding does.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.torsarel.precheck.R;
import com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel;

public abstract class PortraitCaptureStepFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @Bindable
  protected PortraitCaptureViewModel mModel;

  /**
   * Nested binding for the included contents layout. The outer binding gives it the model and runs
   * its pending bindings in the same pass, so callers should set the model here, not on contents
   * directly.
   */
  @NonNull
  public final PortraitCaptureContentsBinding contents;

  @NonNull
  public final Button nextButton;

  /**
   * The implementation passes 3 as _localFieldCount, one per observable slot it tracks.
   */
  protected PortraitCaptureStepFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, BottomAppBar bottomAppBar,
      PortraitCaptureContentsBinding contents, Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomAppBar = bottomAppBar;
    this.contents = contents;
    this.nextButton = nextButton;
  }

  /**
   * Implementations also forward the model to contents on the next binding pass.
   */
  public abstract void setModel(@Nullable PortraitCaptureViewModel model);

  @Nullable
  public PortraitCaptureViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static PortraitCaptureStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PortraitCaptureStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the step fragment layout and binds it, returning the result cast to this type.
    return ViewDataBinding.<PortraitCaptureStepFragmentBinding>inflateInternal(inflater, R.layout.portrait_capture_step_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PortraitCaptureStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PortraitCaptureStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view comes back unattached.
    return ViewDataBinding.<PortraitCaptureStepFragmentBinding>inflateInternal(inflater, R.layout.portrait_capture_step_fragment, null, false, component);
  }

  public static PortraitCaptureStepFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PortraitCaptureStepFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base-typed binding returned for the step fragment layout ID.
    return (PortraitCaptureStepFragmentBinding)bind(component, view, R.layout.portrait_capture_step_fragment);
  }
}
