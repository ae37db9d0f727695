/*
 * Holds typed references to the six views of the contents_passport_capture layout, together with
 * the PassportCaptureViewModel bound to them. The views are a title, a description, an error text,
 * a photo image, a passport graphic and a take-photo button. Instances come from the static
 * inflate overloads, which build the layout, or from bind, which wraps a view that is already
 * inflated; each returns the concrete subclass that the data binding library picks for this
 * layout, and that subclass implements setModel.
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
import com.torsarel.precheck.steps.work.passport.PassportCaptureViewModel;

public abstract class ContentsPassportCaptureBinding extends ViewDataBinding {
  @NonNull
  public final TextView captureErrorView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView passportGraphicDisplay;

  @NonNull
  public final ImageView photoImageView;

  @NonNull
  public final Button takePhotoButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * The subclass's setModel writes this field and getModel returns it. It is null until a model is
   * supplied.
   */
  @Bindable
  protected PassportCaptureViewModel mModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The six views are passed
   * in by the subclass after it has located them in the inflated tree.
   */
  protected ContentsPassportCaptureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView captureErrorView, TextView descriptionTextView,
      ImageView passportGraphicDisplay, ImageView photoImageView, Button takePhotoButton,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureErrorView = captureErrorView;
    this.descriptionTextView = descriptionTextView;
    this.passportGraphicDisplay = passportGraphicDisplay;
    this.photoImageView = photoImageView;
    this.takePhotoButton = takePhotoButton;
    this.titleTextView = titleTextView;
  }

  public abstract void setModel(@Nullable PassportCaptureViewModel model);

  @Nullable
  public PassportCaptureViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ContentsPassportCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsPassportCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false creates the view detached, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ContentsPassportCaptureBinding>inflateInternal(inflater, R.layout.contents_passport_capture, null, false, component);
  }

  @NonNull
  public static ContentsPassportCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // true attaches the result to root immediately. false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentsPassportCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentsPassportCaptureBinding>inflateInternal(inflater, R.layout.contents_passport_capture, root, attachToRoot, component);
  }

  public static ContentsPassportCaptureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentsPassportCaptureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, so the cast requires view to be the root of
    // contents_passport_capture.
    return (ContentsPassportCaptureBinding)bind(component, view, R.layout.contents_passport_capture);
  }
}
