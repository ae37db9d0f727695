/*
 * Base binding for the name-capture step screen. It exposes the back and next buttons, the bottom
 * app bar and the nested NameCaptureContentsBinding, and holds the bound NameCaptureViewModel in
 * mModel. Every static inflate and bind overload ends in ViewDataBinding with the layout
 * name_capture_step_fragment, which builds the concrete subclass. setModel is left to that
 * subclass, which also passes the model down to contents.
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
import com.torsarel.precheck.steps.name.NameCaptureViewModel;

public abstract class NameCaptureStepFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final BottomAppBar bottomAppBar;

  /**
   * Binding for the included contents layout; it has its own model, flags and observers, which the
   * subclass keeps in step.
   */
  @NonNull
  public final NameCaptureContentsBinding contents;

  @NonNull
  public final Button nextButton;

  /**
   * Bindable so setModel can announce a change with notifyPropertyChanged; only the subclass
   * writes it.
   */
  @Bindable
  protected NameCaptureViewModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers LiveData in.
   */
  protected NameCaptureStepFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, BottomAppBar bottomAppBar, NameCaptureContentsBinding contents,
      Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomAppBar = bottomAppBar;
    this.contents = contents;
    this.nextButton = nextButton;
  }

  public abstract void setModel(@Nullable NameCaptureViewModel model);

  @Nullable
  public NameCaptureViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static NameCaptureStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to whatever default DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static NameCaptureStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<NameCaptureStepFragmentBinding>inflateInternal(inflater, R.layout.name_capture_step_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NameCaptureStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static NameCaptureStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the inflated root is not attached anywhere.
    return ViewDataBinding.<NameCaptureStepFragmentBinding>inflateInternal(inflater, R.layout.name_capture_step_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static NameCaptureStepFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static NameCaptureStepFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the library which binding class to build for the view; the result is
    // cast to this type.
    return (NameCaptureStepFragmentBinding)bind(bindingComponent, view, R.layout.name_capture_step_fragment);
  }
}
