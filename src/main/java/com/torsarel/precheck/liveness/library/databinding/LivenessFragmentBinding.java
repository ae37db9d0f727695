/*
 * Abstract data-binding base for the liveness_fragment layout that the concrete binding class
 * extends. It keeps the six child views as final fields and the view model as a bindable field.
 * The static inflate overloads that take no component fetch the default DataBindingComponent and
 * forward to the deprecated component overloads, which call inflateInternal with
 * R.layout.liveness_fragment. bind takes the same route through ViewDataBinding.bind. Callers get
 * the base type back, and mViewModel22 only changes through the abstract setter.
 */
package com.torsarel.precheck.liveness.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.torsarel.precheck.liveness.library.R;
import com.torsarel.precheck.liveness.library.viewmodels.LivenessViewModel;

/**
 * Base binding for the liveness library's liveness_fragment layout. It exposes the camera preview,
 * the captured-frame preview, the status and error lines, the busy indicator and the skip button,
 * and holds the LivenessViewModel (variable viewModel22) that the subclass binds against.
 */
public abstract class LivenessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView capturePreview;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView instructionTextView;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final PreviewView viewFinder;

  @Bindable
  protected LivenessViewModel mViewModel22;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The views arrive
   * already found in the inflated layout, in the alphabetical order of their field names.
   */
  protected LivenessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView capturePreview, TextView errorTextView, TextView instructionTextView,
      LinearProgressIndicator progress, Button skipButton, PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    // The views are set once here and never looked up again, so each field refers to the same view
    // instance for the binding's whole life.
    this.capturePreview = capturePreview;
    this.errorTextView = errorTextView;
    this.instructionTextView = instructionTextView;
    this.progress = progress;
    this.skipButton = skipButton;
    this.viewFinder = viewFinder;
  }

  /**
   * Subclasses store the view model and schedule a rebind; a null view model is allowed.
   */
  public abstract void setViewModel22(@Nullable LivenessViewModel viewModel22);

  @Nullable
  public LivenessViewModel getViewModel22() {
    // Returns null until a view model has been set, and again after null is set.
    return mViewModel22;
  }

  @NonNull
  public static LivenessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivenessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout params and the view is not added to it.
    return ViewDataBinding.<LivenessFragmentBinding>inflateInternal(inflater, R.layout.liveness_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LivenessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LivenessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout params from the XML are not applied.
    return ViewDataBinding.<LivenessFragmentBinding>inflateInternal(inflater, R.layout.liveness_fragment, null, false, component);
  }

  /**
   * The view must be the root of a liveness_fragment layout.
   */
  public static LivenessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LivenessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(Object, View, int) resolves the binding through the registered mappers by layout id,
    // and the cast assumes the result is a LivenessFragmentBinding.
    return (LivenessFragmentBinding)bind(component, view, R.layout.liveness_fragment);
  }
}
