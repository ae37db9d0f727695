/*
 * Declares the view references and model slot for the right-to-work step fragment layout, plus
 * static helpers that inflate or bind that layout and return this binding type. The non-deprecated
 * inflate and bind overloads pass the default binding component to the deprecated ones, which hand
 * the layout id to the base class. setModel is abstract, so a concrete subclass stores the model
 * and schedules the rebind.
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
import com.torsarel.precheck.steps.work.RightToWorkViewModel;

public abstract class RightToWorkStepFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final RightToWorkContentsBinding contents;

  @NonNull
  public final Button nextButton;

  @Bindable
  protected RightToWorkViewModel mModel;

  protected RightToWorkStepFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, BottomAppBar bottomAppBar, RightToWorkContentsBinding contents,
      Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomAppBar = bottomAppBar;
    this.contents = contents;
    this.nextButton = nextButton;
  }

  public abstract void setModel(@Nullable RightToWorkViewModel model);

  @Nullable
  public RightToWorkViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static RightToWorkStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RightToWorkStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RightToWorkStepFragmentBinding>inflateInternal(inflater, R.layout.right_to_work_step_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RightToWorkStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RightToWorkStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is left detached for the caller to
    // add.
    return ViewDataBinding.<RightToWorkStepFragmentBinding>inflateInternal(inflater, R.layout.right_to_work_step_fragment, null, false, component);
  }

  @NonNull
  public static RightToWorkStepFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RightToWorkStepFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the result is then
    // cast to this type.
    return (RightToWorkStepFragmentBinding)bind(component, view, R.layout.right_to_work_step_fragment);
  }
}
