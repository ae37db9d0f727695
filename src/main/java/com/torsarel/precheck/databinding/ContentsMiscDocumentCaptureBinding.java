/*
 * Declares the views of the miscellaneous document capture layout, holds the bindable
 * MiscDocumentCaptureViewModel, and provides the inflate and bind entry points for
 * R.layout.contents_misc_document_capture. setModel is abstract, so storing the model and
 * scheduling a rebind are left to the subclass. getModel only returns the stored field, which is
 * null until a model is set. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to their component-taking versions.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsarel.precheck.R;
import com.torsarel.precheck.steps.work.misc.MiscDocumentCaptureViewModel;

public abstract class ContentsMiscDocumentCaptureBinding extends ViewDataBinding {
  @NonNull
  public final TextView captureErrorView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final Button takePhotoButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * The field is protected so the subclass can assign it in setModel; getModel reads it back.
   */
  @Bindable
  protected MiscDocumentCaptureViewModel mModel;

  /**
   * The view parameters have a fixed order, and the subclass must pass each view from its matching
   * bindings slot.
   */
  protected ContentsMiscDocumentCaptureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView captureErrorView, TextView descriptionTextView,
      ImageView photoImageView, Button takePhotoButton, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureErrorView = captureErrorView;
    this.descriptionTextView = descriptionTextView;
    this.photoImageView = photoImageView;
    this.takePhotoButton = takePhotoButton;
    this.titleTextView = titleTextView;
  }

  public abstract void setModel(@Nullable MiscDocumentCaptureViewModel model);

  @Nullable
  public MiscDocumentCaptureViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ContentsMiscDocumentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsMiscDocumentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root when attaching, and returns its binding cast
    // to this type.
    return ViewDataBinding.<ContentsMiscDocumentCaptureBinding>inflateInternal(inflater, R.layout.contents_misc_document_capture, root, attachToRoot, component);
  }

  @NonNull
  public static ContentsMiscDocumentCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsMiscDocumentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentsMiscDocumentCaptureBinding>inflateInternal(inflater, R.layout.contents_misc_document_capture, null, false, component);
  }

  public static ContentsMiscDocumentCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsMiscDocumentCaptureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must be the root of a
    // contents_misc_document_capture layout.
    return (ContentsMiscDocumentCaptureBinding)bind(component, view, R.layout.contents_misc_document_capture);
  }
}
