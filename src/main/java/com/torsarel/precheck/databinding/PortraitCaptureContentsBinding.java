/*
 * Defines the data-binding contract for the portrait capture contents layout: public fields for
 * its views, a bindable model slot, and static factories. A concrete subclass fills the view
 * fields through this constructor and implements setModel. Each factory passes the layout ID to
 * ViewDataBinding, which resolves the concrete binding for that layout and returns it cast to this
 * type. The overloads without a component use DataBindingUtil's default component.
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
import com.torsarel.precheck.steps.portrait.PortraitCaptureViewModel;

public abstract class PortraitCaptureContentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final ConstraintLayout livenessStatusView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final TextView r2wTitleTextView;

  @NonNull
  public final ImageView rowIconImageView;

  @NonNull
  public final LinearProgressIndicator stepProgressIndicator;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final Button takePhotoButton;

  @NonNull
  public final TextView titleTextView;

  @Bindable
  protected PortraitCaptureViewModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The implementation
   * passes 4, one for each LiveData it watches on the model.
   */
  protected PortraitCaptureContentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descriptionTextView, TextView errorTextView,
      ConstraintLayout livenessStatusView, ImageView photoImageView, TextView r2wTitleTextView,
      ImageView rowIconImageView, LinearProgressIndicator stepProgressIndicator,
      TextView subtitleTextView, Button takePhotoButton, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.errorTextView = errorTextView;
    this.livenessStatusView = livenessStatusView;
    this.photoImageView = photoImageView;
    this.r2wTitleTextView = r2wTitleTextView;
    this.rowIconImageView = rowIconImageView;
    this.stepProgressIndicator = stepProgressIndicator;
    this.subtitleTextView = subtitleTextView;
    this.takePhotoButton = takePhotoButton;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views change on the next binding
   * pass and not during this call.
   */
  public abstract void setModel(@Nullable PortraitCaptureViewModel model);

  @Nullable
  public PortraitCaptureViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static PortraitCaptureContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PortraitCaptureContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step; the type argument only fixes
    // the cast of the result.
    return ViewDataBinding.<PortraitCaptureContentsBinding>inflateInternal(inflater, R.layout.portrait_capture_contents, root, attachToRoot, component);
  }

  @NonNull
  public static PortraitCaptureContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PortraitCaptureContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attach set to false, so the root view comes back unattached.
    return ViewDataBinding.<PortraitCaptureContentsBinding>inflateInternal(inflater, R.layout.portrait_capture_contents, null, false, component);
  }

  public static PortraitCaptureContentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PortraitCaptureContentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, so the result is cast; the layout ID
    // selects which binding is created for the view.
    return (PortraitCaptureContentsBinding)bind(component, view, R.layout.portrait_capture_contents);
  }
}
