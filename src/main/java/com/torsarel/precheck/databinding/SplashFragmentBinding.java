/*
 * Exposes the single progress indicator of the splash layout as a final field, with static
 * factories to inflate the layout or attach to an existing root. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated ones. Those give
 * R.layout.splash_fragment to ViewDataBinding to obtain the concrete subclass.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.torsarel.precheck.R;

/**
 * Binding for R.layout.splash_fragment. It holds the progress indicator that SplashFragment shows
 * and hides, and declares no variables, so it has nothing to set before binding.
 */
public abstract class SplashFragmentBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass found by id, so it always belongs to
   * this binding's root.
   */
  @NonNull
  public final CircularProgressIndicator progressIndicator;

  protected SplashFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressIndicator progressIndicator) {
    // The local field count from the subclass is 0 because this layout observes no LiveData or
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressIndicator = progressIndicator;
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new root view is added to root. With false, root only supplies
    // layout params, and the caller must add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the splash layout and returns the binding created for its root. The
    // type argument fixes the return type to this class.
    return ViewDataBinding.<SplashFragmentBinding>inflateInternal(inflater, R.layout.splash_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach, passing the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root has no layout params from a
    // parent until the caller adds it somewhere.
    return ViewDataBinding.<SplashFragmentBinding>inflateInternal(inflater, R.layout.splash_fragment, null, false, component);
  }

  public static SplashFragmentBinding bind(@NonNull View view) {
    // Attaches to a splash root that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated splash_fragment layout. The cast relies on the
    // layout id matching this class.
    return (SplashFragmentBinding)bind(component, view, R.layout.splash_fragment);
  }
}
