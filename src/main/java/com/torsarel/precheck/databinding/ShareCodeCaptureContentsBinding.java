/*
 * Declares the view references and model slot for the share-code capture layout, plus static
 * inflate and bind helpers that use the share_code_capture_contents layout id and return this
 * binding type. The non-deprecated helpers pass the default binding component to the deprecated
 * ones, which call the base class with that id. setModel is abstract, so a concrete subclass
 * supplies it and the view updates.
 */
package com.torsarel.precheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torsarel.precheck.R;
import com.torsarel.precheck.steps.work.evisa.ShareCodeCaptureViewModel;

public abstract class ShareCodeCaptureContentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionTextView;

  /**
   * Text entry whose contents are copied back into the model's share code as the user types, and
   * which also shows the model's error.
   */
  @NonNull
  public final TextInputEditText shareCodeEntry;

  /**
   * Container of the entry; its enabled state follows the model's loading flag.
   */
  @NonNull
  public final TextInputLayout shareCodeField;

  @NonNull
  public final TextView titleTextView;

  /**
   * Read by the concrete binding on each pass and by its text listener when copying input into the
   * model.
   */
  @Bindable
  protected ShareCodeCaptureViewModel mModel;

  protected ShareCodeCaptureContentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionTextView, TextInputEditText shareCodeEntry,
      TextInputLayout shareCodeField, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTextView = descriptionTextView;
    this.shareCodeEntry = shareCodeEntry;
    this.shareCodeField = shareCodeField;
    this.titleTextView = titleTextView;
  }

  public abstract void setModel(@Nullable ShareCodeCaptureViewModel model);

  @Nullable
  public ShareCodeCaptureViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ShareCodeCaptureContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareCodeCaptureContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareCodeCaptureContentsBinding>inflateInternal(inflater, R.layout.share_code_capture_contents, root, attachToRoot, component);
  }

  @NonNull
  public static ShareCodeCaptureContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareCodeCaptureContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is left detached.
    return ViewDataBinding.<ShareCodeCaptureContentsBinding>inflateInternal(inflater, R.layout.share_code_capture_contents, null, false, component);
  }

  @NonNull
  public static ShareCodeCaptureContentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareCodeCaptureContentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ShareCodeCaptureContentsBinding)bind(component, view, R.layout.share_code_capture_contents);
  }
}
