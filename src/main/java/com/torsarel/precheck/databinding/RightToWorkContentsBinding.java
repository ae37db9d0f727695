/*
 * Declares the typed view references and the model slot for the right-to-work contents layout, and
 * the static factories that inflate that layout or bind an existing view to it. Factories that
 * take no component pass DataBindingUtil's default component. The abstract setModel leaves storing
 * the model and the binding logic to a concrete subclass.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.torsarel.precheck.R;
import com.torsarel.precheck.steps.work.RightToWorkViewModel;

public abstract class RightToWorkContentsBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final ConstraintLayout biometricStatusView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView r2wTitleTextView;

  @NonNull
  public final ImageView rowIconImageView;

  @NonNull
  public final ImageView statusIconImageView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView statusTitleTextView;

  @NonNull
  public final LinearProgressIndicator stepProgressIndicator;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected RightToWorkViewModel mModel;

  protected RightToWorkContentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, ConstraintLayout biometricStatusView, ConstraintLayout constraintLayout,
      TextView descriptionTextView, TextView r2wTitleTextView, ImageView rowIconImageView,
      ImageView statusIconImageView, TextView statusTextView, TextView statusTitleTextView,
      LinearProgressIndicator stepProgressIndicator, TextView subtitleTextView,
      TextView titleTextView) {
    // _localFieldCount is passed to ViewDataBinding unchanged, and the twelve views are stored in
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.biometricStatusView = biometricStatusView;
    this.constraintLayout = constraintLayout;
    this.descriptionTextView = descriptionTextView;
    this.r2wTitleTextView = r2wTitleTextView;
    this.rowIconImageView = rowIconImageView;
    this.statusIconImageView = statusIconImageView;
    this.statusTextView = statusTextView;
    this.statusTitleTextView = statusTitleTextView;
    this.stepProgressIndicator = stepProgressIndicator;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Implemented by the concrete binding; getModel only returns whatever mModel holds.
   */
  public abstract void setModel(@Nullable RightToWorkViewModel model);

  @Nullable
  public RightToWorkViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static RightToWorkContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RightToWorkContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RightToWorkContentsBinding>inflateInternal(inflater, R.layout.right_to_work_contents, root, attachToRoot, component);
  }

  @NonNull
  public static RightToWorkContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RightToWorkContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RightToWorkContentsBinding>inflateInternal(inflater, R.layout.right_to_work_contents, null, false, component);
  }

  public static RightToWorkContentsBinding bind(@NonNull View view) {
    // The view must come from the right_to_work_contents layout, because the result is cast to
    // this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RightToWorkContentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (RightToWorkContentsBinding)bind(component, view, R.layout.right_to_work_contents);
  }
}
