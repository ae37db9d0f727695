/*
 * Declares the email step screen's view handles (back and next buttons, bottom app bar, and the
 * included contents binding) and the bindable model that a subclass pushes into views through
 * setModel. The inflate and bind overloads that take no component pass DataBindingUtil's default
 * component to the overloads that take one. Those hand off to ViewDataBinding with the
 * email_step_fragment layout.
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
import com.torsarel.precheck.steps.email.EmailViewModel;

public abstract class EmailStepFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final EmailContentsBinding contents;

  @NonNull
  public final Button nextButton;

  /**
   * Holds the last model given to setModel; getModel returns it, or null if none was set.
   */
  @Bindable
  protected EmailViewModel mModel;

  /**
   * _localFieldCount sets how many observer slots the base binding allocates for this layout.
   */
  protected EmailStepFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, BottomAppBar bottomAppBar, EmailContentsBinding contents,
      Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomAppBar = bottomAppBar;
    this.contents = contents;
    this.nextButton = nextButton;
  }

  public abstract void setModel(@Nullable EmailViewModel model);

  @Nullable
  public EmailViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static EmailStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, or root only supplies
    // layout parameters.
    return ViewDataBinding.<EmailStepFragmentBinding>inflateInternal(inflater, R.layout.email_step_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EmailStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmailStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned tree is detached.
    return ViewDataBinding.<EmailStepFragmentBinding>inflateInternal(inflater, R.layout.email_step_fragment, null, false, component);
  }

  public static EmailStepFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmailStepFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that was already inflated from
    // email_step_fragment.
    return (EmailStepFragmentBinding)bind(component, view, R.layout.email_step_fragment);
  }
}
